package com.renrozo.words.api

class CheckRet {
    var code:Int = 0
    var message:String? = null
    /**
     * Set on code 0 only: explain, provenance and the new pass and gold.
     */
    var data:TopicData? = null
}
