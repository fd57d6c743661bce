/*
 * Player view contract with one callback that delivers the replay URL string.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;

public interface ReplayPlayerContact {

    interface View extends BaseView{
        void replayUrl(String replayUrl);

    }

}
