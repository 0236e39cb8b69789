/*
 * Runs AgreementActivity and SplashActivity up to the start of MainActivity. The agreement screen
 * stores consent as agreement "1" or "0" through UserDao, and on consent fetches api/setting/ad
 * once and starts SplashActivity; a stored "1" skips the dialog layout. SplashActivity reads the
 * stored SettingDao config: with ads on, adType picks which container receives the ad view before
 * MainActivity starts, and with nothing stored it starts MainActivity during setup.
 */
package com.renrozo.words

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.dao.UserDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first-run agreement and the splash screen, up to MainActivity. */
class StartFlowTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * peek leaves the intent in place, so waitFor can call this repeatedly and later asserts see
     * the same intent.
     */
    private fun nextStarted() = shadowOf(app).peekNextStartedActivity()?.component?.className

    @Test
    fun agreeStoresConsentFetchesSettingsAndOpensSplash() {
        routes["api/setting/ad"] = """{"code":0,"adOpen":1,"adType":2,"bd_stat":1,"splashAdId":"s1"}"""
        val activity = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.ag_agree).performClick()
        // Waiting for SplashActivity also waits for the settings reply, which is stored before the
        // next screen starts.
        waitFor { nextStarted() == SplashActivity::class.java.name }

        assertEquals("1", UserDao(app).getData("agreement"))
        val url = sent("api/setting/ad").single().requestUrl!!
        // test is Mine's env, type the stored adType (none stored yet), channel the manifest's.
        assertEquals("0", url.queryParameter("test"))
        assertEquals("-1", url.queryParameter("type"))
        assertEquals("official", url.queryParameter("channel"))
        val stored = SettingDao(app).getConfig()
        // The reply is stored as given: code 0, adOpen 1, adType 2, bd_stat 1 and the splash id.
        assertEquals(listOf(0, 1, 2, 1), listOf(stored.code, stored.adOpen, stored.adType, stored.bd_stat))
        assertEquals("s1", stored.splashAdId)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelStoresRefusalAndQuits() {
        val activity = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.ag_cancel).performClick()
        // settle, as nothing is awaited: cancel must quit with no request and no started activity.
        settle()

        assertEquals("0", UserDao(app).getData("agreement"))
        assertTrue(activity.isFinishing)
        assertNull(nextStarted())
        assertTrue(requests.isEmpty())
    }

    @Test
    fun laterStartWithAgreementGoesStraightOn() {
        UserDao(app).setData("agreement", "1")
        val activity = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        // With consent stored the agree button is absent, so the dialog layout is never shown.
        assertNull(activity.findViewById<View>(R.id.ag_agree))
        waitFor { nextStarted() == SplashActivity::class.java.name }
        // One settings request per start, as on the agree path.
        assertEquals(1, sent("api/setting/ad").size)
    }

    @Test
    fun splashWithBaiduAdShowsItThenOpensMain() {
        // adType 1 puts its ad into adsRl and hides splash_holder; adType 2 in the next test uses
        // splash_container.
        SettingDao(app).setConfig("""{"code":0,"adOpen":1,"adType":1,"splashAdId":"b1"}""")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { nextStarted() == MainActivity::class.java.name }

        assertEquals(1, activity.findViewById<ViewGroup>(R.id.adsRl).childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.splash_holder).visibility)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashWithTencentAdShowsItThenOpensMain() {
        SettingDao(app).setConfig("""{"code":0,"adOpen":1,"adType":2,"splashAdId":"t1"}""")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { nextStarted() == MainActivity::class.java.name }

        assertEquals(1, activity.findViewById<ViewGroup>(R.id.splash_container).childCount)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashWithoutStoredSettingsOpensMainAtOnce() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // No waitFor: with no stored settings MainActivity is started during setup, and neither ad
        // container is found.
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertNull(activity.findViewById<View>(R.id.adsRl))
        assertNull(activity.findViewById<View>(R.id.splash_container))
        assertTrue(activity.isFinishing)
    }
}
