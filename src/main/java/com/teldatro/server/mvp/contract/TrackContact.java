/*
 * Contract for the view that is handed past track data as a TrackInfoBean.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.TrackInfoBean;

public interface TrackContact {

    interface View extends BaseView{
        /**
         *显示历史轨迹信息
         */
        void showHistoryTrackInfo(TrackInfoBean trackInfoBean);

    }

}
