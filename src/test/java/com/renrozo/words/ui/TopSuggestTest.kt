package com.renrozo.words.ui

import android.view.View
import android.widget.EditText
import com.renrozo.words.AppTest
import com.renrozo.words.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 16 (ranking) and 17 (feedback). */
class TopSuggestTest : AppTest() {
    @Test
    fun rankingShowsTenPlayersWithTheirLevel() {
        routes["api/topic/getTop"] = (1..10).joinToString(",", """{"code":0,"data":[""", "]}") {
            """{"id":$it,"tel":"138****00$it","month_pass":${20 - it}}"""
        }
        val a = open(R.id.top_button)
        waitFor { a.text(R.id.top10_name) == "138****0010" }
        assertEquals(listOf("138****001", "第19关", "第10关"), listOf(a.text(R.id.top1_name), a.text(R.id.top1_pass), a.text(R.id.top10_pass)))
    }

    @Test
    fun feedbackNeedsEmailAndTextThenIsSent() {
        routes["api/suggest"] = """{"code":0,"message":"感谢反馈"}"""
        val a = drawer(R.id.nav_suggest)
        waitFor { a.findViewById<View>(R.id.suggest_btn) != null }
        val email = a.findViewById<EditText>(R.id.email_2)
        val text = a.findViewById<EditText>(R.id.suggest)
        val send = a.findViewById<View>(R.id.suggest_btn)
        text.setText("好用")
        send.performClick()
        assertEquals("请输入联系邮箱", toast())
        email.setText("a@b.c")
        text.setText("")
        send.performClick()
        assertEquals("请输入意见或建议", toast())
        settle()
        assertTrue(sent("api/suggest").isEmpty())

        text.setText("好用")
        send.performClick()
        waitFor { toast() == "感谢反馈" }
        assertEquals("""{"desc":"好用","email":"a@b.c"}""", sent("api/suggest").single().text())
        assertEquals("", email.text.toString() + text.text.toString())
    }
}
