package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;

import java.io.File;

public interface FeedbackContact {

    interface View extends BaseView{

        /**
         * imgUrl is the address the server gave to the uploaded imgFile; submitSuccess carries no
         * payload.
         */
        void showLoadImg(File imgFile, String imgUrl);

        void submitSuccess();

    }
}
