package com.norrenia.core.base.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norrenia.core.base.mvp.presenter.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments: inflates the layout, binds its views with ButterKnife, attaches the
 * fragment to its presenter (if it has one) and then calls initView. The views are unbound when
 * the fragment's view goes.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {
    protected P presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    protected void initView() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
    }
}
