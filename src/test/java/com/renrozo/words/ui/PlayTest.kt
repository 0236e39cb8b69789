/*
 * Drives the idiom game on MainActivity against the replies set in routes. Each test opens the
 * play screen, taps option and slot views, then checks slot texts, option visibility, toasts and
 * the JSON bodies recorded by sent. The @Before step stores a token and a next-topic reply with 24
 * options. start() waits for that board, and the tests use waitFor and settle so the asynchronous
 * requests and UI updates finish before they assert.
 */
package com.renrozo.words.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.renrozo.words.AppTest
import com.renrozo.words.MainActivity
import com.renrozo.words.R
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.dao.UserDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The idiom picture game, its slot filling, answer check, hint and reward video. */
class PlayTest : AppTest() {
    /**
     * A getter, so the application is looked up each time it is used, inside the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The 24 characters go to opt1..opt24 in order, so opt1..opt4 hold 一, 石, 二 and 鸟, which
     * together spell the answer the tests build.
     */
    private val opts = "一,石,二,鸟,三,心,四,意,五,湖,六,海,七,上,八,下,九,天,十,地,百,发,千,中".split(",")
    /**
     * Only the first four options are used, one for each of the four answer slots.
     */
    private val optIds = listOf(R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4)
    private val slotIds = listOf(R.id.topic1, R.id.topic2, R.id.topic3, R.id.topic4)

    @Before
    fun topic() {
        UserDao(app).setToken("t|x|7")
        // Topic id 9 is echoed in the check and remind bodies. Pass 3 shows as 第3关 and gold 20 as
        // the coin text.
        routes["api/topic/next"] = """{"code":0,"data":{"id":9,"pass":3,"gold":20,"option":"${opts.joinToString(",")}"}}"""
    }

    private fun start(): MainActivity {
        val a = open(R.id.play_button)
        // opt24 is the last option, so seeing 中 there means the whole board is filled before
        // anything is tapped.
        waitFor { a.text(R.id.opt24) == "中" }
        return a
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.slots() = slotIds.map { text(it) }
    /**
     * An option is hidden while its character sits in a slot.
     */
    private fun Activity.shown(i: Int) = findViewById<View>(optIds[i]).visibility == View.VISIBLE

    @Test
    fun optionsFillSlotsAndAFullAnswerIsChecked() {
        // Code 1 is a wrong answer, and its message is expected as a toast.
        routes["api/topic/check"] = """{"code":1,"message":"答案错误"}"""
        val a = start()
        assertEquals(listOf("第3关", "20", "一"), listOf(a.text(R.id.pass), a.text(R.id.coin), a.text(R.id.opt1)))
        a.tap(R.id.opt1)
        a.tap(R.id.opt3)
        // Slots fill left to right whichever option is tapped: opt1 puts 一 in slot 1, and opt3
        // puts 二 in slot 2 and hides opt3.
        assertEquals(listOf("一", "二", "", ""), a.slots())
        assertEquals(false, a.shown(2))
        // A filled slot gives its character back, and the next option fills the first empty slot.
        a.tap(R.id.topic2)
        assertEquals(true, a.shown(2))
        a.tap(R.id.opt2)
        a.tap(R.id.opt3)
        // 石 fills the emptied slot 2, and 二 then goes to slot 3, the first empty one.
        assertEquals(listOf("一", "石", "二", ""), a.slots())
        settle()
        // With only three slots filled, no check request has been sent.
        assertEquals(0, sent("api/topic/check").size)
        a.tap(R.id.opt4)
        waitFor { toast() == "答案错误" }
        // The body joins the four slots in order, with the topic id.
        assertEquals("""{"id":9,"answer":"一石二鸟"}""", sent("api/topic/check").single().text())
        // A wrong answer leaves the slots filled.
        assertEquals(listOf("一", "石", "二", "鸟"), a.slots())

        routes["api/topic/check"] = """{"code":0,"data":{"pass":4,"gold":25,"explain":"一举两得","provenance":"晋书"}}"""
        a.tap(R.id.topic4)
        // Emptying slot 4 and filling it again completes the answer, so it is checked a second
        // time, now against the success reply.
        a.tap(R.id.opt4)
        waitFor { a.text(R.id.pass) == "第4关" }
        assertEquals("25", a.text(R.id.coin))
        val pass = ShadowDialog.getLatestDialog()
        assertEquals("释义：一举两得\n出处：晋书", pass.findViewById<TextView>(R.id.pass_dialog_text).text.toString())
        pass.findViewById<View>(R.id.pass_dialog_close).performClick()
        // Closing the pass dialog asks for the next topic, the second request, and the board
        // starts with all four slots empty.
        waitFor { sent("api/topic/next").size == 2 && a.slots() == listOf("", "", "", "") }
    }

    @Test
    fun hintSendsTheSlotsAndShowsTheReturnedSelection() {
        routes["api/topic/remind"] = """{"code":0,"gold":15,"selectedList":["一","石","",""]}"""
        val a = start()
        // 鸟 goes to slot 1, so the remind body sends the current slots with empty strings for the
        // empty ones.
        a.tap(R.id.opt4)
        a.tap(R.id.tip)
        waitFor { a.text(R.id.coin) == "15" }
        assertEquals("""{"id":9,"selectedList":["鸟","","",""]}""", sent("api/topic/remind").single().text())
        assertEquals(listOf("一", "石", "", ""), a.slots())
        // The returned selection replaces the slots. Options 一 and 石 are hidden, while 二 and 鸟
        // show again, because 鸟 is no longer in a slot.
        assertEquals(listOf(false, false, true, true), (0..3).map { a.shown(it) })
    }

    @Test
    fun failedHintOrCheckClosesItsDialogAndKeepsTheSlots() {
        // No remind or check reply is set here. Both requests are made, and the loading dialog
        // must be closed afterwards.
        val a = start()
        a.tap(R.id.tip)
        waitFor { sent("api/topic/remind").isNotEmpty() }
        settle()
        assertFalse(loading())
        (0..3).forEach { a.tap(optIds[it]) }
        waitFor { sent("api/topic/check").isNotEmpty() }
        settle()
        assertFalse(loading())
        // The failed check keeps all four characters in place.
        assertEquals(listOf("一", "石", "二", "鸟"), a.slots())
    }

    @Test
    fun rewardVideoOfEachProviderAddsGold() {
        routes["api/topic/tv"] = """{"code":0,"gold":99}"""
        for (type in 0..2) {
            // The config is stored before start() so the screen reads it, with ads on and provider
            // adType 0, 1 or 2.
            SettingDao(app).setConfig("""{"code":0,"adOpen":1,"adType":$type}""")
            val a = start()
            a.tap(R.id.add_coin)
            waitFor { a.text(R.id.coin) == "99" }
            assertEquals("""{"amount":1}""", sent("api/topic/tv").last().text())
            // sent accumulates across the loop, so each provider adds exactly one tv request: 1,
            // 2, then 3.
            assertEquals(type + 1, sent("api/topic/tv").size)
        }
    }
}
