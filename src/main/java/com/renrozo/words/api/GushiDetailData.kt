/*
 * Full record returned by GushiApi.getDetail, with status code and message alongside the nullable
 * text fields; favourite is an Int that defaults to 0.
 */
package com.renrozo.words.api

class GushiDetailData {
    var message: String? = null
    var code: Int = 0
    var id: Int = 0
    var dynasty: String? = null
    var author: String? = null
    var avatar: String? = null
    var title:String? = null
    var content:String? = null
    var appreciate:String? = null
    var remark_org:String? = null
    var explain_org:String? = null
    var desc:String? = null
    var favourite:Int = 0
}
