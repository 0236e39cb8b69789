/*
 * Payload inside Topic; the integers default to zero and each text field to null.
 */
package com.renrozo.words.api

class TopicData {
    var id:Int = 0
    var pass:Int = 0
    var gold:Int = 0
    var img:String? = null
    var option:String? = null
    var explain: String? = null
    var provenance: String? = null
}
