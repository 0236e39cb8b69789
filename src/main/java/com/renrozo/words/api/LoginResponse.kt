/*
 * Login reply holding a status code, a token and a message, with the strings null when absent.
 */
package com.renrozo.words.api

class LoginResponse{
    var code : Int = 0
    var token:String? = null
    var message:String? = null
}
