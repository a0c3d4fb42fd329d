package com.norrenia.core.base.mvp.presenter;

/**
 * Base of the presenters: holds the view while it is attached.
 */
public class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
