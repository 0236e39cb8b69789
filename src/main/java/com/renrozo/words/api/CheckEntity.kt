/*
 * Mutable holder pairing an integer id with a nullable answer string.
 */
package com.renrozo.words.api

class CheckEntity{
    var id : Int = 0
    var answer : String? = null
}
