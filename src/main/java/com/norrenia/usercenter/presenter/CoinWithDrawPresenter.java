/*
 * Reads the coin account with a GET of "/usercenter/coin" that carries no parameters, and parses
 * the answer body into a CoinAccountBean with fastjson. Success and failure both reach the view
 * through the contract's two callbacks. They are passed on only while the presenter's view is set,
 * so an answer that arrives after the view is gone is dropped.
 */
package com.norrenia.usercenter.presenter;

import com.alibaba.fastjson.JSON;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.net.ApiRequest;
import com.norrenia.usercenter.contact.CoinWithDrawContract;
import com.norrenia.usercenter.model.CoinAccountBean;

import java.util.Collections;

import io.reactivex.functions.Consumer;

public class CoinWithDrawPresenter extends BasePresenter<CoinWithDrawContract.View> {

    /**
     * Reads the user's coin account from the backend; the view gets it on the main thread.
     */
    public void getCoinAccount() {
        ApiRequest.observe("GET", "/usercenter/coin", Collections.<String, Object>emptyMap())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String body) {
                        if (view != null) {
                            view.getCoinAccountSuccessed(JSON.parseObject(body, CoinAccountBean.class));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view != null) {
                            view.getCoinAccountFailed();
                        }
                    }
                });
    }
}
