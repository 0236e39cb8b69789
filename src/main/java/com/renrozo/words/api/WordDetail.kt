/*
 * One item in WordData's list; id defaults to zero and the text fields to null.
 */
package com.renrozo.words.api

class WordDetail{
    var id:Int = 0
    var answer:String? = null
    var explain:String? = null
    var provenance:String? = null
}
