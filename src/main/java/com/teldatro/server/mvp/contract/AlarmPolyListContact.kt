/*
 * Declares the view callbacks for the alarm poly list screen; both have default bodies that only
 * log, so an implementing view overrides just the ones it needs.
 */
package com.teldatro.server.mvp.contract

import com.teldatro.server.mvp.BaseView
import com.teldatro.server.mvp.model.response.AlarmPolyListBean
import com.teldatro.server.utils.L

interface AlarmPolyListContact {
    interface View : BaseView {
        fun showAlarmPolyList(alarmPolyListBeanList: List<AlarmPolyListBean>?) {
            L.i("默认实现=showAlarmPolyList")
        }

        fun showAlarmPolyList2(alarmPolyListBeanList: MutableList<AlarmPolyListBean>?,processed: Int,unprocessed:Int) {
            L.i("默认实现=showAlarmPolyList2")
        }

    }
}
