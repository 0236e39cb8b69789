/*
 * Reply decoded from GushiApi.favourite, holding code, message and op_type.
 */
package com.renrozo.words.api

class FavouriteData{
    var code : Int = 0
    var message:String? = null
    var op_type: Int = 0
}
