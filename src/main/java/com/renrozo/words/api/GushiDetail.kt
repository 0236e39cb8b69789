/*
 * Summary row in a gushi list page; every text field is nullable.
 */
package com.renrozo.words.api

class GushiDetail{
    var id: Int = 0
    var title:String? = null
    var author:String? = null
    var dynasty:String? = null
    var explain:String? = null
}
