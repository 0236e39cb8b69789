/*
 * Envelope from getUserInfo; data remains null when the response carries none.
 */
package com.renrozo.words.api

class UserInfo {
    var code:Int = 0
    var message:String? = null
    var data:UserInfoData? = null
}
