/*
 * Mutable response model for the share endpoint; every text field defaults to an empty string, not
 * null.
 */
package com.renrozo.words.api

class ShareData {
    var code:Int= 0
    var title:String= ""
    var link:String= ""
    var message:String= ""
}
