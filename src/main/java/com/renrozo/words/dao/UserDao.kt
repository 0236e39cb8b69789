/*
 * Wraps one private preferences file that holds a read-page counter, the login token under Mine's
 * key, a cancel-update string and any other string values. Every setter goes through the one
 * editor created with the object and calls apply.
 */
package com.renrozo.words.dao

import android.content.Context
import android.content.SharedPreferences

import com.renrozo.words.config.Mine
import com.renrozo.words.helper.HelperLog

class UserDao(val context: Context) {
    private val prefName = "MySharedPref"
    private val prefs: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    private val editor = prefs.edit()
    private val config = Mine()
    fun resetDetailPage() {
        editor.putInt("readPage", 0)
        editor.apply()
    }
    fun readDetailPage() {
        // Read and write run as two steps, so the counter starts at 0 when nothing is stored yet.
        val i = prefs.getInt("readPage", 0)
        editor.putInt("readPage", i + 1)
        editor.apply()
    }
    fun isShowCpAd(): Boolean {
        val i = prefs.getInt("readPage", 0)
        // HelperLog prints only when Mine's log flag is 1.
        HelperLog().print(i)
        // Example: ten readDetailPage calls after resetDetailPage leave 10, so this returns true;
        // at 9 it returns false.
        if (i>=10) {
            return true
        }
        return false
    }

    fun setToken(value: String) {
        editor.putString(this.config.getTokenName(), value)
        editor.apply()
    }

    fun getToken(defaultValue:String = ""): String {
        return prefs.getString(this.config.getTokenName(), defaultValue) ?: defaultValue
    }

    fun removeToken() {
        editor.remove(this.config.getTokenName())
        editor.apply()
    }
    fun setData(key: String, value: String) {
        editor.putString(key, value)
        editor.apply()
    }

    fun getData(key: String, defaultValue: String = ""): String {
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    fun setCancelUpdate(value: String) {
        editor.putString("cancelAt", value)
        editor.apply()
    }

    fun getCancelUpdate(): String {
        return prefs.getString("cancelAt", "") ?: ""
    }
}
