package com.renrozo.words.api

class delMineRet {
    var code: Int = 0
    var message: String? = null
}
