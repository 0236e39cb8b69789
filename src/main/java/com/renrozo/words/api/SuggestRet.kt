/*
 * Reply to the suggest call; it reuses TopDetail for its optional data list.
 */
package com.renrozo.words.api

class SuggestRet {
    var code:Int = 0
    var message:String? = null
    var data:List<TopDetail>? = null
}
