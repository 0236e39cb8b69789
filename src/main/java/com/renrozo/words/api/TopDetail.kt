/*
 * Entry type used in the getTop and suggest lists; numeric fields default to zero and tel to null.
 */
package com.renrozo.words.api

class TopDetail{
    var id:Int= 0
    var tel:String?= null
    var pass:Int= 0
    var gold:Int= 0
    var month_pass:Int= 0
}
