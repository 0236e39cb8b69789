/*
 * Request holder with an id and a nullable list of selected strings.
 */
package com.renrozo.words.api

class RemindEntity {
    var id: Int = 0
    var selectedList: List<String>? = null
}
