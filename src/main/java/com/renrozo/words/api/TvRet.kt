package com.renrozo.words.api

class TvRet {
    var code:Int = 0
    var message:String? = null
    var gold:Int = 0
}
