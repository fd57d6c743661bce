/*
 * Contract for the view that receives the media files as a list of MediaFilesBean entries.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.MediaFilesBean;

import java.util.List;

public interface MediaFilesContact {

    interface View extends BaseView{
        /**显示媒体文件*/
        void showMediaFiles(List<MediaFilesBean> filesBeans);

    }

}
