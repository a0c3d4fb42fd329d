package com.norrenia.askpolicy.presenter;

import com.alibaba.fastjson.JSON;
import com.norrenia.askpolicy.contact.AskPolicySearchContract;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.net.ApiRequest;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AskPolicySearchPresenter extends BasePresenter<AskPolicySearchContract.View> {
    private Disposable request;

    /**
     * Asks the backend for a page of items whose title holds "title", with "page" and "size" from
     * the map, off the main thread; the answer comes back to the view on the main thread. A new
     * request drops the answer of the one before, so the view only gets the page it asked last.
     */
    public void getEventList(Map<String, Object> queryMap) {
        // a copy, so later changes to the caller's map do not reach this request
        final Map<String, Object> query = new HashMap<>(queryMap);
        if (request != null) {
            request.dispose();
        }
        request = ApiRequest.observe("GET", "/askpolicy/list", query)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String body) {
                        if (view != null) {
                            view.getEventListSuccessed(JSON.parseArray(body, AskPolicyDetailBean.class));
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
