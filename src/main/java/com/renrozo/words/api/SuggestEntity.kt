/*
 * Request body for the suggest call; both fields are nullable and stay null unless set.
 */
package com.renrozo.words.api

class SuggestEntity {
    var desc:String? = null
    var email:String? = null
}
