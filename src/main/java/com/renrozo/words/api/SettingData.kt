/*
 * Mutable holder for a settings response; code starts at 404 and adType at -1 until deserialized
 * values overwrite them.
 */
package com.renrozo.words.api

class SettingData {
    var code:Int = 404
    var message:String = ""
    var appId:String = ""
    var appName:String = ""
    var adOpen:Int = 0
    var adType:Int = -1
    var splashAdId:String = ""
    var videoAdId:String = ""
    var bannerAdId:String = ""
    var bd_stat:Int = 0
    var cpAdId:String= ""
    var msgAdId:String= ""
}
