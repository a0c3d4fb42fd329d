package com.norrenia.serviceaccounts.presenter;

import com.alibaba.fastjson.JSON;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.net.ApiRequest;
import com.norrenia.serviceaccounts.contact.ServiceAccountContract;

import java.util.Collections;

import io.reactivex.functions.Consumer;

/**
 * Loads one item of a service account (a house, a job post) from the backend, and likes or
 * collects it there.
 */
public class ServiceAccountPresenter<B> extends BasePresenter<ServiceAccountContract.View<B>> {
    private final String path;
    private final Class<B> type;

    /**
     * path is the item's route on the backend, such as /serviceaccounts/house; type is its bean.
     */
    public ServiceAccountPresenter(String path, Class<B> type) {
        this.path = path;
        this.type = type;
    }

    /** the item's route on the backend, and its page's path on the mobile web site */
    public String getPath() {
        return path;
    }

    public void getItem(int id) {
        request("GET", path, id);
    }

    /** Turns the user's like on or off; the view gets the changed item. */
    public void like(int id) {
        request("POST", path + "/like", id);
    }

    /** Turns the user's collect on or off; the view gets the changed item. */
    public void collect(int id) {
        request("POST", path + "/collect", id);
    }

    /**
     * Sends the request off the main thread. On the main thread the view gets the item the
     * backend answers with, or the failure.
     */
    private void request(String method, String path, int id) {
        ApiRequest.observe(method, path, Collections.singletonMap("id", id))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String body) {
                        if (view != null) {
                            view.getItemSuccessed(JSON.parseObject(body, type));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view != null) {
                            view.getItemFailed(throwable.getMessage());
                        }
                    }
                });
    }
}
