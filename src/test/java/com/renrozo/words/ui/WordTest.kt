/*
 * idioms builds getCy reply bodies. The tests open the idiom dictionary, check row texts, search
 * with a keyword, load the next page by scrolling, retry a failed page, and replace the list
 * through WordFragment.updateRecyclerView.
 */
package com.renrozo.words.ui

import android.widget.SearchView
import com.renrozo.words.AppTest
import com.renrozo.words.R
import com.renrozo.words.api.WordDetail
import com.renrozo.words.ui.word.WordFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** A getCy reply with idioms from..until-1. */
internal fun idioms(from: Int, until: Int) = (from until until).joinToString(",", """{"code":0,"list":[""", "]}") {
    """{"id":$it,"answer":"成语$it","explain":"释义$it","provenance":"出处$it"}"""
}

/** The idiom dictionary, searched and paged. */
class WordTest : AppTest() {
    private val list = R.id.recyclerView

    @Test
    fun idiomsShowSearchAndPageOnScroll() {
        routes["api/topic/getCy"] = idioms(1, 11)
        val a = open(R.id.word_button)
        waitFor { a.count(list) == 10 }
        assertEquals(listOf("成语1", "释义1", "出处1"), listOf(R.id.words1, R.id.words2, R.id.words3).map { a.row(list, 0).text(it) })

        // The reply is swapped before the query is submitted, so the search result holds 成语50 to
        // 成语59.
        routes["api/topic/getCy"] = idioms(50, 60)
        a.findViewById<SearchView>(R.id.searchView).setQuery("一", true)
        waitFor { a.count(list) == 10 && a.row(list, 0).text(R.id.words1) == "成语50" }
        a.list(list)!!.scrollBy(0, 5000)
        // Scrolling far down asks for page 2, which is appended to make 20 rows.
        waitFor { a.count(list) == 20 }
        // The first load sends an empty kw, a search starts again at page 1 with kw, and the next
        // page keeps that kw.
        assertEquals(listOf("""{"page":1,"kw":""}""", """{"page":1,"kw":"一"}""", """{"page":2,"kw":"一"}"""),
            sent("api/topic/getCy").map { it.text() })
    }

    @Test
    fun failedPageIsAskedForAgainAndANewListIsShown() {
        routes["api/topic/getCy"] = idioms(1, 11)
        val a = open(R.id.word_button)
        waitFor { a.count(list) == 10 }
        retriesFailedPage(a, list, "api/topic/getCy", idioms(11, 21))
        val fragment = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as WordFragment
        // Calling the fragment directly replaces the rows rather than appending them, so one row
        // remains.
        fragment.updateRecyclerView(mutableListOf(WordDetail().apply { answer = "新成语" }))
        settle()
        assertEquals(1, a.count(list))
        assertEquals("新成语", a.row(list, 0).text(R.id.words1))
    }
}
