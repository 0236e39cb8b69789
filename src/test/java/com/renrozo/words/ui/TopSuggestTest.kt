/*
 * Covers the ranking screen and the feedback form. The ranking tests check the rows built from a
 * getTop reply, and that the loading dialog closes when the request gets no reply set and when the
 * activity is left. The feedback test checks which field is validated first, that no request goes
 * out until both fields are filled, that a failed send keeps the text, and that a successful one
 * clears both fields.
 */
package com.renrozo.words.ui

import android.view.View
import android.widget.EditText
import com.renrozo.words.AppTest
import com.renrozo.words.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ranking and the feedback form. */
class TopSuggestTest : AppTest() {
    @Test
    fun rankingShowsTenPlayersWithTheirLevel() {
        // Entry n gets tel 138****00n and month_pass 20-n. Entry 1 gives 138****001 and 第19关, and
        // entry 10 gives 138****0010 and 第10关.
        routes["api/topic/getTop"] = (1..10).joinToString(",", """{"code":0,"data":[""", "]}") {
            """{"id":$it,"tel":"138****00$it","month_pass":${20 - it}}"""
        }
        val a = open(R.id.top_button)
        // Waiting on the tenth row's name means the whole list is shown.
        waitFor { a.text(R.id.top10_name) == "138****0010" }
        assertEquals(listOf("138****001", "第19关", "第10关"), listOf(a.text(R.id.top1_name), a.text(R.id.top1_pass), a.text(R.id.top10_pass)))
    }

    @Test
    fun rankingFailedOrLeftBeforeTheReplyClosesItsDialog() {
        // No getTop reply is set yet, and afterwards the loading dialog must be closed.
        val a = open(R.id.top_button)
        waitFor { sent("api/topic/getTop").isNotEmpty() }
        settle()
        assertFalse(loading())
        a.onBackPressed()
        routes["api/topic/getTop"] = """{"code":0,"data":[{"id":1,"tel":"138****0001","month_pass":3}]}"""
        slow += "api/topic/getTop"
        // After the back press, the home screen's top button must exist again before it is
        // clicked.
        waitFor { a.findViewById<View>(R.id.top_button) != null }
        a.findViewById<View>(R.id.top_button).performClick()
        // This is the second request, now with a reply set and the path listed in slow, and
        // leaveBeforeTheReply handles the rest.
        waitFor { sent("api/topic/getTop").size == 2 }
        leaveBeforeTheReply(a)
    }

    @Test
    fun feedbackNeedsEmailAndTextThenIsSent() {
        val a = drawer(R.id.nav_suggest)
        waitFor { a.findViewById<View>(R.id.suggest_btn) != null }
        val email = a.findViewById<EditText>(R.id.email_2)
        val text = a.findViewById<EditText>(R.id.suggest)
        val send = a.findViewById<View>(R.id.suggest_btn)
        text.setText("好用")
        send.performClick()
        // With text but no email, the email message comes first.
        assertEquals("请输入联系邮箱", toast())
        email.setText("a@b.c")
        text.setText("")
        send.performClick()
        // With the email filled but the text empty, the text message follows.
        assertEquals("请输入意见或建议", toast())
        settle()
        // Neither invalid attempt sent a request.
        assertTrue(sent("api/suggest").isEmpty())

        // A failed request closes its dialog and keeps the text for another try.
        text.setText("好用")
        send.performClick()
        waitFor { sent("api/suggest").isNotEmpty() }
        settle()
        assertFalse(loading())
        assertEquals("好用", text.text.toString())

        routes["api/suggest"] = """{"code":0,"message":"感谢反馈"}"""
        send.performClick()
        waitFor { toast() == "感谢反馈" }
        // The body carries the text as desc, together with the email.
        assertEquals("""{"desc":"好用","email":"a@b.c"}""", sent("api/suggest").last().text())
        // Both fields are cleared after a successful send.
        assertEquals("", email.text.toString() + text.text.toString())
    }
}
