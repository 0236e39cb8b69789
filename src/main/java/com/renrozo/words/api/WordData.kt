/*
 * Paged reply from getCy; list may be null, and total is a separate field from the list's size.
 */
package com.renrozo.words.api

class WordData{
    var code:Int= 0
    var total:Int= 0
    var list:List<WordDetail>? = null
    var message:String?= null
}
