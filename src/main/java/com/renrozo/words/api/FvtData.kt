/*
 * Paged reply for FvtApi.getList holding code, message, total and a nullable list of FvtDetail.
 */
package com.renrozo.words.api

class FvtData{
    var code : Int = 0
    var list:List<FvtDetail>? = null
    var total: Int = 0
    var message:String? = null

}
