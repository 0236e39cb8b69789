/*
 * Writes a value to the debug log only when Mine's log flag is 1. Strings are logged as they are,
 * and anything else as Gson JSON.
 */
package com.renrozo.words.helper

import android.util.Log

import com.renrozo.words.config.Mine
import com.google.gson.Gson

class HelperLog {
    fun print(any: Any?) {
        val config = Mine()
        if (config.showPrintLog() == 1) {
            if (any is String) {
                Log.d("我的日志打印", any)
            } else {
                Log.d("我的日志打印", Gson().toJson(any))
            }
        }
    }

}
