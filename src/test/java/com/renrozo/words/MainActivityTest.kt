/*
 * Checks MainActivity as a whole: which screen each home button and drawer item puts into the main
 * container, the version check and its dialog, whether statistics start, the drawer header for
 * logged-out and logged-in users, sharing, account deletion and the agreement page. Each test
 * calls start(), which builds a fresh activity and lets its startup requests finish, then reads
 * state through screen(), home() and the intents recorded by the application shadow. With a stored
 * token the play and favourites buttons open their screens; without one they start LoginActivity.
 */
package com.renrozo.words

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.baidu.mobstat.StatService
import com.google.android.material.navigation.NavigationView
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.dao.UserDao
import com.renrozo.words.ui.agreement.AgreementFragment
import com.renrozo.words.ui.favourite.FavouriteFragment
import com.renrozo.words.ui.gushi.GushiFragment
import com.renrozo.words.ui.home.HomeFragment
import com.renrozo.words.ui.home.UpdateVersion
import com.renrozo.words.ui.play.PlayFragment
import com.renrozo.words.ui.top.TopFragment
import com.renrozo.words.ui.word.WordFragment
import com.renrozo.words.ui.wyw.WywFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

/** The home menu, update check, statistics and the account drawer. */
class MainActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reassigned by each start(), so the helpers act on the latest activity.
     */
    private lateinit var main: MainActivity

    private fun start(): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the startup requests and their callbacks finish before the test looks at the
        // screen.
        settle()
        return main
    }

    /**
     * The fragment now in the main container: the navigation host at start, and the replacing
     * screen after a home button or drawer item.
     */
    private fun screen(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)

    /**
     * Reaches the destination shown inside the navigation host, which is where HomeFragment lives.
     */
    private fun home(): Fragment? = screen()?.childFragmentManager?.primaryNavigationFragment

    private fun tap(id: Int) {
        main.findViewById<View>(id).performClick()
        shadowOf(main.mainLooper).idle()
    }

    private fun drawer(id: Int) {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        shadowOf(main.mainLooper).idle()
    }

    /**
     * Consumes the intent it returns, so each started activity is seen once and later calls give
     * the next one or null.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Suppress("DEPRECATION")
    private fun back() {
        // Back pops the last fragment transaction; idling the looper lets the pop run before the
        // next check.
        main.onBackPressed()
        shadowOf(main.mainLooper).idle()
    }

    @Test
    fun homeButtonsOpenTheirScreensAndBackPopsOne() {
        start()
        assertTrue(home() is HomeFragment)
        // Without a token both buttons start LoginActivity and leave home in place.
        for (id in listOf(R.id.play_button, R.id.wdsc_button)) {
            tap(id)
            assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
            assertTrue(home() is HomeFragment)
        }
        val open = mapOf(
            R.id.top_button to TopFragment::class.java, R.id.word_button to WordFragment::class.java,
            R.id.gushi_button to GushiFragment::class.java, R.id.wyw_button to WywFragment::class.java,
        )
        // Each screen is pushed on the back stack, so one Back returns to home.
        for ((id, type) in open) {
            tap(id)
            assertEquals(type, screen()!!.javaClass)
            back()
            assertTrue(home() is HomeFragment)
        }
        UserDao(app).setToken("t|x|7")
        tap(R.id.play_button)
        assertTrue(screen() is PlayFragment)
        back()
        tap(R.id.wdsc_button)
        assertTrue(screen() is FavouriteFragment)
        // Two screens deep, Back leaves the first one.
        drawer(R.id.nav_top)
        assertTrue(screen() is TopFragment)
        back()
        assertTrue(screen() is FavouriteFragment)
        // Only FavouriteFragment's entry remains after the drawer screen is popped, which shows
        // that drawer items are stacked like home buttons.
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }

    private fun updateDialog(): UpdateVersion {
        // versionCode 2 is above the 1 that noUpdateDialogForTheSameVersion answers with, so a
        // dialog is expected; the url is only handed to the view intent.
        routes["api/version/info"] = """{"code":0,"versionCode":2,"versionName":"1.1","url":"http://127.0.0.1/app.apk"}"""
        start()
        // The check answers off the main thread, so the dialog appears only after its reply is
        // handled on the looper.
        waitFor { ShadowDialog.getLatestDialog() is UpdateVersion }
        val dialog = ShadowDialog.getLatestDialog() as UpdateVersion
        assertTrue(dialog.isShowing)
        assertEquals("发现新版本: 1.1", dialog.findViewById<TextView>(R.id.textVersion).text.toString())
        return dialog
    }

    @Test
    fun updateOpensTheDownloadLink() {
        val dialog = updateDialog()
        dialog.findViewById<Button>(R.id.version_agree).performClick()
        val intent = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://127.0.0.1/app.apk", intent.dataString)
        // Agreeing also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelledUpdateIsNotCheckedAgainThatDay() {
        val dialog = updateDialog()
        dialog.findViewById<Button>(R.id.version_cancel).performClick()
        assertFalse(dialog.isShowing)
        // The cancel day is stored as ISO date text, the form LocalDate.toString() gives.
        assertEquals(LocalDate.now().toString(), UserDao(app).getCancelUpdate())
        start()
        // The second start finds today's cancel and makes no request, so the count stays at one.
        assertEquals(1, sent("api/version/info").size)
    }

    @Test
    fun noUpdateDialogForTheSameVersion() {
        routes["api/version/info"] = """{"code":0,"versionCode":1,"versionName":"1.0","url":"http://127.0.0.1/app.apk"}"""
        start()
        waitFor { sent("api/version/info").isNotEmpty() }
        // settle after the request gives its reply time to be handled, so a missing dialog is not
        // just a late one.
        settle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun statisticsStartOnlyWhenSettingsSaySo() {
        // StatService keeps a static started flag that outlives one activity, so reflection clears
        // it first; the null target works because the field is static.
        StatService::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
        SettingDao(app).setConfig("""{"code":0,"adOpen":0,"bd_stat":0}""")
        start()
        assertFalse(StatService.isStarted())
        // bd_stat 1 in the stored settings is what turns statistics on at the next start.
        SettingDao(app).setConfig("""{"code":0,"adOpen":0,"bd_stat":1}""")
        start()
        assertTrue(StatService.isStarted())
    }

    @Test
    fun drawerHeaderShowsLoginLinkOrStoredTelWithLogout() {
        start()
        val tel = main.findViewById<TextView>(R.id.nav_header_subtitle)
        val logout = main.findViewById<Button>(R.id.logout)
        tap(R.id.mine_nav)
        val drawerLayout = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Fifty frames of 20 ms give the slide one second of looper time, with computeScroll
        // advancing the drawer animation by hand.
        repeat(50) { // frames of the opening slide
            drawerLayout.computeScroll()
            shadowOf(main.mainLooper).idleFor(Duration.ofMillis(20))
        }
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals("[登录账号]", tel.text.toString())
        assertEquals(View.GONE, logout.visibility)
        tel.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)

        // The login exists only in storage; the test expects the header to be rebuilt from it on
        // the next tap of the menu button.
        UserDao(app).setToken("t|x|7")
        UserDao(app).setData("tel", "13800000000")
        tap(R.id.mine_nav)
        assertEquals("13800000000[退出登录]", tel.text.toString())
        assertEquals(View.VISIBLE, logout.visibility)
        // Logout clears the token and returns the header to the logged-out state at once.
        logout.performClick()
        assertEquals("", UserDao(app).getToken())
        assertEquals("[登录账号]", tel.text.toString())
        assertEquals(View.GONE, logout.visibility)
    }

    @Test
    fun shareOpensChooserWithLinkAndTitle() {
        start()
        drawer(R.id.nav_share)
        // The first share request has no route and gets a 404; after settling no chooser has been
        // started.
        waitFor { sent("api/getShare").isNotEmpty() }
        settle()
        assertNull(nextStarted())
        routes["api/getShare"] = """{"code":0,"title":"一起学成语","link":"http://127.0.0.1/s"}"""
        drawer(R.id.nav_share)
        // peek, not next, so the intent stays in place for nextStarted below.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("一起学成语", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("http://127.0.0.1/s", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("一起学成语", share.getStringExtra(Intent.EXTRA_TITLE))
    }

    /**
     * Stores a token, starts, confirms deletion in the alert and waits for the result toast; the
     * answer given decides the toast and whether the token stays.
     */
    private fun deleteAccount(answer: String) {
        routes["api/member/delMine"] = answer
        UserDao(app).setToken("t|x|7")
        start()
        drawer(R.id.nav_delMine)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Any toast marks the reply as handled; by then the dialog is closed and exactly one
        // request was sent.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(dialog.isShowing)
        assertEquals(1, sent("api/member/delMine").size)
    }

    @Test
    fun deleteAccountRemovesTokenOnSuccess() {
        deleteAccount("""{"code":0}""")
        assertEquals("", UserDao(app).getToken())
        assertEquals("账号已成功注销", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteAccountKeepsTokenOnFailure() {
        deleteAccount("""{"code":1,"message":"busy"}""")
        // A code other than 0 keeps the stored token and shows the fixed failure toast, not the
        // server's message.
        assertEquals("t|x|7", UserDao(app).getToken())
        assertEquals("账号注销失败，请前往意见反馈，提交注销申请", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun agreementPageShowsTheAgreement() {
        start()
        drawer(R.id.nav_agreement)
        assertTrue(screen() is AgreementFragment)
        val page = main.findViewById<WebView>(R.id.ag_webview)
        // Only checks that the loaded URL contains legalAgreement.
        assertTrue(shadowOf(page).lastLoadedUrl.contains("legalAgreement"))
    }
}
