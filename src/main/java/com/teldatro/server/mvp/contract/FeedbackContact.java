package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;

public interface FeedbackContact {

    interface View extends BaseView{

        /**
         * imgUrl is the image address to show; submitSuccess carries no payload.
         */
        void showLoadImg(String imgUrl);

        void submitSuccess();

    }
}
