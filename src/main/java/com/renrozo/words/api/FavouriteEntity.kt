/*
 * Request body for GushiApi.favourite, holding an item id and type, both defaulting to 0.
 */
package com.renrozo.words.api

class FavouriteEntity {
    var id: Int = 0
    var type: Int = 0
}
