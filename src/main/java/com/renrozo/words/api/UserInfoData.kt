/*
 * Account details inside UserInfo; numbers default to zero and tel to null.
 */
package com.renrozo.words.api

class UserInfoData {
    var id:Int = 0
    var tel:String? = null
    var pass:Int = 0
    var gold:Int = 0
}
