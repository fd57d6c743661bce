package com.teldatro.server.mvp.model.request

import java.io.Serializable

/**
 * 意见反馈
 */
class FeedbackReq : Serializable {
    /**
     * Defaults are 0 and empty strings, so an untouched request holds no nulls.
     */
    var type = 0 //1反馈类型
    var description: String = "" //2反馈描述
    var img:String = "" //3反馈截图
    var phone: String = "" //联系电话
}
