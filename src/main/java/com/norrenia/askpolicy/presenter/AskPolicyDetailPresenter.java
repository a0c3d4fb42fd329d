package com.norrenia.askpolicy.presenter;

import com.alibaba.fastjson.JSON;
import com.norrenia.askpolicy.contact.AskPolicyDetailContract;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.net.ApiRequest;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

import java.util.Collections;

import io.reactivex.functions.Consumer;

public class AskPolicyDetailPresenter extends BasePresenter<AskPolicyDetailContract.View> {

    public void getDetail(int id) {
        request("GET", "/askpolicy/detail", id);
    }

    /** Turns the user's agree on or off; the view gets the changed item. */
    public void agree(int id) {
        request("POST", "/askpolicy/agree", id);
    }

    /** Turns the user's collect on or off; the view gets the changed item. */
    public void collect(int id) {
        request("POST", "/askpolicy/collect", id);
    }

    public void delete(int id) {
        request("POST", "/askpolicy/delete", id);
    }

    /**
     * Sends the request off the main thread. On the main thread the view gets the item the
     * backend answers with, or deleteSuccessed for a delete, or the failure.
     */
    private void request(String method, final String path, int id) {
        ApiRequest.observe(method, path, Collections.singletonMap("id", id))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String body) {
                        if (view == null) {
                            return;
                        }
                        if (path.endsWith("/delete")) {
                            view.deleteSuccessed();
                        } else {
                            view.getDetailSuccessed(JSON.parseObject(body, AskPolicyDetailBean.class));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view != null) {
                            view.getDetailFailed(throwable.getMessage());
                        }
                    }
                });
    }
}
