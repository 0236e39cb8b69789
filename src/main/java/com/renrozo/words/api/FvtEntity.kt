/*
 * Request body for FvtApi.getList holding keyword, page and type, which default to null, 0 and 0.
 */
package com.renrozo.words.api

class FvtEntity {
    var kw: String? = null
    var page: Int = 0
    var type: Int = 0
}
