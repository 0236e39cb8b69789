/*
 * Request body for GushiApi.getList; unlike FvtEntity, its type defaults to 1 rather than 0.
 */
package com.renrozo.words.api

class GushiEntity {
    var kw: String? = null
    var page: Int = 0
    var type: Int = 1
}
