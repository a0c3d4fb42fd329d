package com.norrenia.askpolicy.presenter;

import com.alibaba.fastjson.JSON;
import com.norrenia.askpolicy.contact.AskPolicySearchContract;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.net.ApiRequest;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AskPolicySearchPresenter extends BasePresenter<AskPolicySearchContract.View> {

    /**
     * Asks the backend for a page of items whose title holds "title", with "page" and "size" from
     * the map, off the main thread; the answer comes back to the view on the main thread.
     */
    public void getEventList(Map<String, Object> queryMap) {
        // a copy, so later changes to the caller's map do not reach this request
        final Map<String, Object> query = new HashMap<>(queryMap);
        Observable.fromCallable(new Callable<List<AskPolicyDetailBean>>() {
            @Override
            public List<AskPolicyDetailBean> call() throws Exception {
                return JSON.parseArray(ApiRequest.send("GET", "/askpolicy/list", query), AskPolicyDetailBean.class);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AskPolicyDetailBean>>() {
                    @Override
                    public void accept(List<AskPolicyDetailBean> data) {
                        if (view != null) {
                            view.getEventListSuccessed(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view != null) {
                            view.getEventListFailed();
                        }
                    }
                });
    }
}
