/*
 * Checks stored rules directly through UserDao, SettingDao, Helper and ShareApi, with no activity
 * started: the detail-page counter behind the interstitial, where the token is kept and how it
 * reaches request headers, the defaults when no settings are stored, and the day rule of the
 * update check.
 */
package com.renrozo.words

import android.content.Context
import com.renrozo.words.api.ShareApi
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.dao.UserDao
import com.renrozo.words.helper.Helper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** The stored state the jobs rest on: read counter, token and its header, settings, update day. */
class RulesTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun interstitialIsDueFromTheTenthDetailPageUntilReset() {
        val dao = UserDao(app)
        // Nine reads stay below the threshold; the tenth makes isShowCpAd true, and after reset a
        // single read counts from zero again.
        repeat(9) { dao.readDetailPage() }
        assertFalse(dao.isShowCpAd())
        dao.readDetailPage()
        assertTrue(dao.isShowCpAd())
        dao.resetDetailPage()
        assertFalse(dao.isShowCpAd())
        dao.readDetailPage()
        assertFalse(dao.isShowCpAd())
    }

    @Test
    fun tokenIsKeptUnderMineTokenNameAndSentWithEveryRequest() {
        routes["api/getShare"] = """{"code":0,"title":"t","link":"l"}"""
        val dao = UserDao(app)
        dao.setToken("t|x|7")
        // The raw preferences file shows the token under the M-Token key, the same name the
        // request header uses.
        val prefs = app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        assertEquals("t|x|7", prefs.getString("M-Token", null))
        // runBlocking calls the suspend service directly, so the request is recorded before the
        // next line runs.
        runBlocking { ShareApi.createService(app).getShare() }
        val request = sent("api/getShare").single()
        assertEquals("t|x|7", request.getHeader("M-Token"))
        // Each request also carries a v header of 1.
        assertEquals("1", request.getHeader("v"))
        dao.removeToken()
        assertFalse(prefs.contains("M-Token"))
        assertEquals("", dao.getToken())
    }

    @Test
    fun noStoredSettingsMeanNoAdsAndNoStatistics() {
        val data = SettingDao(app).getConfig()
        // With no stored settings getConfig gives code 404 and adType -1, while adOpen and bd_stat
        // of 0 keep ads and statistics off.
        assertEquals(listOf(404, 0, -1, 0), listOf(data.code, data.adOpen, data.adType, data.bd_stat))
    }

    @Test
    fun updateCheckSkipsOnlyTheDayOfACancel() {
        val dao = UserDao(app)
        assertTrue(Helper().isCheckUpdate(app))
        dao.setCancelUpdate(LocalDate.now().toString())
        assertFalse(Helper().isCheckUpdate(app))
        // Only a cancel dated today skips the check; yesterday's date lets it run again.
        dao.setCancelUpdate(LocalDate.now().minusDays(1).toString())
        assertTrue(Helper().isCheckUpdate(app))
    }
}
