/*
 * Holder for a tel and pwd pair, both nullable and initially null.
 */
package com.renrozo.words.api

class LoginEntity{
    var tel:String ? = null
    var pwd:String? = null
}
