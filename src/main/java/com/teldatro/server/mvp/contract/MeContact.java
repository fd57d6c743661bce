/*
 * View contract for the user profile: it shows user info and gets a string payload when logout
 * succeeds.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.UserInfoBean;

public interface MeContact {

    interface View extends BaseView{
        /**显示用户信息*/
        void showUserInfo(UserInfoBean userInfoBean);

        void logoutSuccess(String data);

    }

}
