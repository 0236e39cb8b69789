/*
 * Drives the favourites screen behind wdsc_button with a logged-in user, set in the @Before, which
 * JUnit runs after the server setup of AppTest. Each api/favourite request body carries kw, page
 * and type, and the tests follow these through tabs, search, paging and the shared retry steps. A
 * row's type decides which detail screen opens, and a code 1 answer with the login message clears
 * the token and opens LoginActivity.
 */
package com.renrozo.words.ui

import android.widget.SearchView
import com.renrozo.words.AppTest
import com.renrozo.words.LoginActivity
import com.renrozo.words.R
import com.renrozo.words.dao.UserDao
import com.renrozo.words.ui.gushi.GushiDetailFragment
import com.renrozo.words.ui.wyw.WywDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Favourites with their tabs, search, paging and the expired login. */
class FavouriteTest : AppTest() {
    private val list = R.id.fvt_recyclerGuShiView

    @Before
    fun login() = UserDao(RuntimeEnvironment.getApplication()).setToken("t|x|7")

    /**
     * text() reads a clone of each body, so bodies can be read again on later calls.
     */
    private fun bodies() = sent("api/favourite").map { it.text() }

    @Test
    fun tabsSearchPagingAndTapOpenTheMatchingDetail() {
        routes["api/favourite"] = rows(1, 13, ""","type":1""")
        routes["api/gushi/detail"] = """{"code":0,"title":"x"}"""
        val a = open(R.id.wdsc_button)
        // rows(1, 13) gives ids 1 to 12, so the first page shows 12 rows; scrolling past them asks
        // for page 2 and the list grows to 24.
        waitFor { a.count(list) == 12 }
        assertEquals("""{"kw":"","page":1,"type":0}""", bodies().first())
        a.list(list)!!.scrollBy(0, 5000)
        waitFor { a.count(list) == 24 }
        assertEquals("""{"kw":"","page":2,"type":0}""", bodies()[1])

        routes["api/favourite"] = rows(20, 32, ""","type":2""")
        a.findViewById<android.view.View>(R.id.fvt_type_2).performClick()
        waitFor { a.count(list) == 12 }
        assertEquals("""{"kw":"","page":1,"type":2}""", bodies().last())
        // Submitting a search keeps the chosen tab's type and restarts at page 1.
        a.findViewById<SearchView>(R.id.fvt_search).setQuery("陶", true)
        waitFor { bodies().last() == """{"kw":"陶","page":1,"type":2}""" }
        waitFor { a.count(list) == 12 }
        a.row(list, 0).performClick()
        waitFor { a.supportFragmentManager.fragments.any { it is WywDetailFragment } }
        // The first row of rows(20, 32) has id 20; with type 2 it opens WywDetailFragment, and the
        // detail request carries that id.
        assertEquals("20", sent("api/gushi/detail").last().requestUrl!!.queryParameter("id"))

        a.onBackPressed()
        routes["api/favourite"] = rows(30, 42, ""","type":1""")
        // Back rebuilds the favourites screen, so the tab view is looked up again once it exists.
        waitFor { a.findViewById<android.view.View>(R.id.fvt_type_1) != null }
        a.findViewById<android.view.View>(R.id.fvt_type_1).performClick()
        // The keyword stays when the tab changes.
        waitFor { bodies().last() == """{"kw":"陶","page":1,"type":1}""" && a.count(list) == 12 }
        a.row(list, 0).performClick()
        waitFor { a.supportFragmentManager.fragments.any { it is GushiDetailFragment } }
        assertEquals("30", sent("api/gushi/detail").last().requestUrl!!.queryParameter("id"))
    }

    @Test
    fun failedPageIsAskedForAgain() {
        routes["api/favourite"] = rows(1, 13, ""","type":1""")
        val a = open(R.id.wdsc_button)
        waitFor { a.count(list) == 12 }
        // Page 2 fails twice before rows 13 to 24 arrive.
        retriesFailedPage(a, list, "api/favourite", rows(13, 25, ""","type":1"""))
    }

    @Test
    fun expiredLoginClearsTokenAndOpensLogin() {
        routes["api/favourite"] = """{"code":1,"message":"请重新登录"}"""
        val a = open(R.id.wdsc_button)
        waitFor { toast() == "请重新登录" }
        // The activity serves as the Context for UserDao.
        assertEquals("", UserDao(a).getToken())
        assertEquals(LoginActivity::class.java.name, a.started())
        assertTrue(sent("api/favourite").isNotEmpty())
    }
}
