/*
 * Covers the prose list and its detail screen, reached through the drawer or through the home
 * button. The list request asks for type 2. Opening a row requests the detail with id, user_id and
 * type as query parameters, and the favourite button posts the id and type, then swaps its icon.
 */
package com.renrozo.words.ui

import android.view.View
import android.widget.ImageView
import com.renrozo.words.AppTest
import com.renrozo.words.R
import com.renrozo.words.dao.UserDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The prose list and the prose detail. */
class WywTest : AppTest() {
    private val list = R.id.recyclerwywView

    @Test
    fun proseListAsksForType2AndRowOpensDetail() {
        // rows(1, 3) yields the two rows counted below. Row index 1 is the second item, whose
        // texts end in 2.
        routes["api/gushi"] = rows(1, 3)
        routes["api/gushi/detail"] = """{"code":0,"title":"陋室铭"}"""
        val a = drawer(R.id.nav_wyw)
        waitFor { a.count(list) == 2 }
        assertEquals("""{"kw":"","page":1,"type":2}""", sent("api/gushi").single().text())
        // In the list row, the author and the dynasty are joined by one space.
        assertEquals(listOf("诗2", "李白 唐", "释2"), listOf(R.id.gs_item1, R.id.gs_item2, R.id.gs_item3).map { a.row(list, 1).text(it) })
        a.row(list, 1).performClick()
        waitFor { a.text(R.id.wyw_detail1) == "陋室铭" }
        // The clicked row's id, 2, goes to the detail request as a query parameter.
        assertEquals("2", sent("api/gushi/detail").single().requestUrl!!.queryParameter("id"))
    }

    @Test
    fun proseDetailShowsTextAndFavouritesAsType2() {
        UserDao(RuntimeEnvironment.getApplication()).setToken("t|x|7")
        routes["api/gushi"] = rows(5, 6)
        routes["api/gushi/detail"] = """{"code":0,"id":5,"title":"桃花源记","author":"陶渊明","dynasty":"晋",
            "content":"晋太元中","explain_org":"东晋太元年间","remark_org":"注","appreciate":"赏","desc":"隐士"}"""
        routes["api/gushi/favourite"] = """{"code":0,"op_type":1}"""
        val a = open(R.id.wyw_button)
        waitFor { a.count(list) == 1 }
        a.row(list, 0).performClick()
        waitFor { a.text(R.id.wyw_detail1) == "桃花源记" }
        val url = sent("api/gushi/detail").single().requestUrl!!
        // user_id 7 comes from the token t|x|7 stored above.
        assertEquals(listOf("5", "7", "2"), listOf("id", "user_id", "type").map { url.queryParameter(it) })
        // In the detail screen, the author and the dynasty are joined by two spaces.
        assertEquals(listOf("陶渊明  晋", "晋太元中", "东晋太元年间", "注", "赏", "隐士"),
            listOf(R.id.wyw_detail2, R.id.wyw_detail3, R.id.wyw_detail5, R.id.wyw_remark2, R.id.wyw_detail7, R.id.wyw_detail9).map { a.text(it) })

        a.findViewById<View>(R.id.favourite).performClick()
        waitFor { toast() == "已收藏" }
        assertEquals("""{"id":5,"type":2}""", sent("api/gushi/favourite").single().text())
        // After an op_type 1 reply, the button shows the shoucang drawable.
        assertEquals(R.drawable.shoucang, shadowOf(a.findViewById<ImageView>(R.id.favourite).drawable).createdFromResId)
    }

    @Test
    fun failedPageIsAskedForAgainAndDetailOutlivesFailedRequests() {
        UserDao(RuntimeEnvironment.getApplication()).setToken("t|x|7")
        // rows(1, 13) fills twelve rows, and the retry helper gets rows 13 to 24 as the next page.
        routes["api/gushi"] = rows(1, 13)
        val a = open(R.id.wyw_button)
        waitFor { a.count(list) == 12 }
        retriesFailedPage(a, list, "api/gushi", rows(13, 25))
        a.list(list)!!.scrollToPosition(0)
        // The list is scrolled back to the top and the first row bound before the detail helper
        // runs.
        waitFor { a.list(list)!!.findViewHolderForAdapterPosition(0) != null }
        detailOutlivesFailedRequests(a, list)
    }
}
