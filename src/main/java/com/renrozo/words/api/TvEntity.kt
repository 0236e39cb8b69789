/*
 * Request body for the tv call; amount defaults to zero when left unset.
 */
package com.renrozo.words.api

class TvEntity {
    var amount:Int= 0
}
