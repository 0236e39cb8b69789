/*
 * Envelope returned by topicNext; data holds one TopicData, or null when the response carries
 * none.
 */
package com.renrozo.words.api

class Topic {
    var code:Int = 0
    var message:String? = null
    var data:TopicData? = null
}
