/*
 * Starts VideoActivity with stored ad settings and watches the reward call to api/topic/tv. With
 * adOpen 1 the reward is POSTed with amount 1 and the screen finishes whether or not the server
 * answers; with adOpen 0 it starts MainActivity and sends nothing.
 */
package com.renrozo.words

import com.renrozo.words.dao.SettingDao
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The reward video screen. */
class VideoActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun watchedVideoRewardsOneAndCloses() {
        routes["api/topic/tv"] = """{"code":0,"gold":21}"""
        SettingDao(app).setConfig("""{"code":0,"adOpen":1,"adType":0,"videoAdId":"v1"}""")
        val activity = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        waitFor { sent("api/topic/tv").isNotEmpty() }
        val reward = sent("api/topic/tv").single()
        assertEquals("POST", reward.method)
        // The body is read once; amount is 1 for a watched video.
        assertEquals(1, JSONObject(reward.body.readUtf8()).getInt("amount"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedRewardRequestEndsTheScreen() {
        SettingDao(app).setConfig("""{"code":0,"adOpen":1,"adType":0,"videoAdId":"v1"}""")
        val activity = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        // No route, so the reward request gets a 404; settle lets that failure reach the screen
        // before the finish check.
        waitFor { sent("api/topic/tv").isNotEmpty() }
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withAdsOffOpensMain() {
        SettingDao(app).setConfig("""{"code":0,"adOpen":0,"adType":0}""")
        Robolectric.buildActivity(VideoActivity::class.java).setup()
        settle()
        // nextStartedActivity consumes the intent; the empty request list shows that no reward
        // call was made.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(requests.isEmpty())
    }
}
