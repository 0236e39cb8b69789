/*
 * Saves one JSON string under "adConfig" in a private preferences file and reads it back as a
 * SettingData object. When nothing is stored, it returns a newly built SettingData instead of
 * parsing.
 */
package com.renrozo.words.dao

import android.content.Context
import android.content.SharedPreferences

import com.renrozo.words.api.SettingData
import com.google.gson.Gson

class SettingDao(val context: Context) {
    private val prefName = "SettingSharedPref"
    private val prefs: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    private val editor = prefs.edit()

    /**
     * The editor is made once in the constructor and reused; apply writes to disk in the
     * background.
     */
    fun setConfig(value: String) {
        editor.putString("adConfig", value)
        editor.apply()
    }

    fun getConfig(defaultValue:String = ""): SettingData {
        var value = prefs.getString("adConfig", defaultValue) ?: defaultValue
        if(value == ""){
            return SettingData()
        }
        return Gson().fromJson(value, SettingData::class.java)

    }


}
