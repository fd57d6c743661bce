package com.teldatro.server.mvp.presenter.base;

import com.teldatro.server.mvp.BaseView;

/**
 * Base of the presenters: holds the screen (the contract's View) that the replies go to.
 */
public class BasePresenter<V extends BaseView> {
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
