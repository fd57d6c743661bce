/*
 * Replay view contract: a playback URL string, the list of replay entries and past track info each
 * arrive through their own callback.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.ReplayListBean;
import com.teldatro.server.mvp.model.response.TrackInfoBean;

import java.util.List;

public interface ReplayContact {

    interface View extends BaseView{
        void replayUrl(String replayUrl);

        void replayList(List<ReplayListBean> replayListBean);

        void showHistoryTrackInfo(TrackInfoBean trackInfoBean);

    }

}
