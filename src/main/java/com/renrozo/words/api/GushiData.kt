/*
 * Paged reply for GushiApi.getList holding code, message, total and a nullable list of
 * GushiDetail.
 */
package com.renrozo.words.api

class GushiData{
    var code : Int = 0
    var list:List<GushiDetail>? = null
    var total: Int = 0
    var message:String? = null

}
