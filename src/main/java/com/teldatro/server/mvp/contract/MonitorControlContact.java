/*
 * Callbacks for monitor control: a MonitorBean for the issued command list and one each for the
 * listening and intercom URLs, plus two argument-free results for adjusting and controlling the
 * camera mount.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.MonitorBean;

public interface MonitorControlContact {

    interface View extends BaseView{
        /**下发监听、监视、拍照、录像、平台录像**/
        void monitorList(MonitorBean monitorBean);

        /**显示监听URL**/
        void monitorListeningUrl(MonitorBean monitorBeens);

        /**显示对讲URL**/
        void monitorIntercomUrl(MonitorBean monitorBeens);

        /**云台调整结果**/
        void cameraRevolveResult();

        /**云台控制结果**/
        void cameraControlResult();

    }

}
