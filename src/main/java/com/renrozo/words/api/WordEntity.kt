/*
 * Request body for getCy; page defaults to zero and kw to null.
 */
package com.renrozo.words.api

class WordEntity {
    var page:Int= 0
    var kw:String? = null
}
