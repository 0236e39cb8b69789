/*
 * A single favourites row; its text fields stay null when missing from the JSON.
 */
package com.renrozo.words.api

class FvtDetail{
    var id: Int = 0
    var title:String? = null
    var author:String? = null
    var dynasty:String? = null
    var explain:String? = null
    var type:Int = 0
}
