/*
 * Reply holding a gold count, status code, message and a nullable list of selected strings.
 */
package com.renrozo.words.api

class Remind {
    var gold: Int = 0
    var code: Int = 0
    var message: String? = null
    var selectedList: List<String>? = null
}
