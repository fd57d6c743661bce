package com.teldatro.server.mvp;

/**
 * Base of every contract View in this package, so each screen implements these three callbacks.
 */
public interface BaseView {


    /**
     * 显示消息
     * @param msg  消息
     */
    void showMessage(String msg);


    void onProgress();
    void onComplete();

}
