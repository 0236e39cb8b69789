/*
 * Response of getTop; data is a nullable list of TopDetail, so readers must null-check it.
 */
package com.renrozo.words.api

class TopData{
    var code:Int= 0
    var message:String?= null
    var data:List<TopDetail>?= null
}
