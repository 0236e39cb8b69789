package com.renrozo.words.helper

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import com.renrozo.words.dao.UserDao
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class Helper {
    /**
     * False only on the day the update was declined (UpdateVersion stores it as yyyy-MM-dd).
     */
    fun isCheckUpdate(context: Context): Boolean {
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        return UserDao(context).getCancelUpdate() != today
    }

    fun getScreenPxDimensions(activity: Activity): DisplayMetrics {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics
    }
}
