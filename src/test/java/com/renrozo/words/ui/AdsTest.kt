/*
 * Checks for each adType that ads reach the screens: an ad row in the api/topic/getCy list,
 * banners on the gushi list and detail, and an interstitial dialog after enough detail pages. An
 * ad counts as shown when a view tree holds a TextView with the ad label, found by the recursive
 * walk of hasAd. useProvider stores settings with ads on and the given type before each
 * MainActivity is opened.
 */
package com.renrozo.words.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renrozo.words.AppTest
import com.renrozo.words.R
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.dao.UserDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Ads by SettingData.adType (0 Pangle, 1 Baidu, 2 Tencent). */
class AdsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first: true at the first TextView whose text equals the label, or for a ViewGroup if
     * any descendant holds one.
     */
    private fun View.hasAd(): Boolean = this is TextView && text == "广告" ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).hasAd() }

    /**
     * Looks in every dialog shown so far but keeps only those still showing, so dialogs dismissed
     * in an earlier loop do not count.
     */
    private fun adDialog() = ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.hasAd() }

    private fun useProvider(type: Int) = SettingDao(app).setConfig("""{"code":0,"adOpen":1,"adType":$type}""")

    @Test
    fun idiomListGetsAnAdRowFromEachProvider() {
        routes["api/topic/getCy"] = idioms(1, 2)
        // The adapter's view type for each provider's ad: Pangle 3, Baidu 2, Tencent 4.
        for ((type, viewType) in listOf(0 to 3, 1 to 2, 2 to 4)) {
            useProvider(type)
            val a = open(R.id.word_button)
            // Each loop opens a fresh MainActivity and waits for two items, with position 1
            // holding the ad row.
            waitFor { a.count(R.id.recyclerView) == 2 }
            assertEquals(viewType, a.list(R.id.recyclerView)!!.adapter!!.getItemViewType(1))
            waitFor { a.row(R.id.recyclerView, 1).hasAd() }
        }
    }

    @Test
    fun bannersOnPoemListAndDetail() {
        routes["api/gushi"] = rows(1, 2)
        routes["api/gushi/detail"] = """{"code":0,"id":1,"title":"静夜思"}"""
        for (type in 0..2) {
            useProvider(type)
            val a = open(R.id.gushi_button)
            waitFor { a.count(R.id.recyclerGuShiView) == 1 }
            // Baidu has no list banner; its list ad is the in-list feed of the idiom list.
            if (type != 1) waitFor { a.findViewById<View>(R.id.mBannerContainer1).hasAd() }
            a.row(R.id.recyclerGuShiView, 0).performClick()
            // Every type, 1 included, is expected to show a banner on the detail page.
            waitFor { a.text(R.id.gushi_detail1) == "静夜思" && a.findViewById<View>(R.id.mBannerContainer1).hasAd() }
        }
    }

    @Test
    fun interstitialAfterTenDetailPagesThenCountStartsOver() {
        routes["api/gushi"] = rows(1, 2)
        routes["api/gushi/detail"] = """{"code":0,"id":1,"title":"静夜思"}"""
        val dao = UserDao(app)
        for (type in 0..2) {
            useProvider(type)
            // Nine reads plus the detail page opened below make ten; the previous loop's
            // interstitial has already reset the counter.
            repeat(9) { dao.readDetailPage() }
            val a = open(R.id.gushi_button)
            waitFor { a.count(R.id.recyclerGuShiView) == 1 }
            settle()
            assertFalse(adDialog())
            a.row(R.id.recyclerGuShiView, 0).performClick()
            waitFor { a.text(R.id.gushi_detail1) == "静夜思" }
            // Back to the list, the tenth page read brings the interstitial and the count restarts.
            a.onBackPressed()
            waitFor { adDialog() }
            assertFalse(dao.isShowCpAd())
            // Dismissing every dialog keeps this loop's interstitial from counting in the next
            // one.
            ShadowDialog.getShownDialogs().forEach { it.dismiss() }
            assertTrue(!adDialog())
        }
    }
}
