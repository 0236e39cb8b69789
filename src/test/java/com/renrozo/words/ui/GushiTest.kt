/*
 * Holds the screen-test steps shared by this package, and the gushi list and detail tests. The
 * helpers start MainActivity and tap a home button or drawer item, read views and recorded
 * requests, and build list replies with rows(). retriesFailedPage, leaveBeforeTheReply and
 * detailOutlivesFailedRequests script failed, erroring and slow replies through the routes and
 * slow fields of AppTest. GushiTest uses them for paging, search, the detail page with its mode
 * toggle and copy, and the favourite button, whose icon and toast follow op_type.
 */
package com.renrozo.words.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.renrozo.words.AppTest
import com.renrozo.words.LoginActivity
import com.renrozo.words.MainActivity
import com.renrozo.words.R
import com.renrozo.words.api.GushiDetail
import com.renrozo.words.dao.UserDao
import com.renrozo.words.ui.gushi.GushiFragment
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Steps shared by the screen tests of this package.

/** Starts MainActivity and taps a HomeFragment button. */
internal fun AppTest.open(buttonId: Int): MainActivity {
    // setup runs the activity up to resumed, so the home buttons exist when the click lands;
    // callers wait for the opened screen to load.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.findViewById<View>(buttonId).performClick()
    return activity
}

/** Starts MainActivity and picks a drawer item. */
internal fun AppTest.drawer(itemId: Int): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
    return activity
}

/** Picks a drawer item of a running MainActivity. */
internal fun Activity.pick(itemId: Int) = findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)

internal fun Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
internal fun Activity.list(id: Int): RecyclerView? = findViewById(id)
/**
 * -1 while the list or its adapter is missing, so waitFor can poll a count before the screen
 * exists without throwing.
 */
internal fun Activity.count(id: Int) = list(id)?.adapter?.itemCount ?: -1
internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
/**
 * Only laid-out rows have a view holder; the !! throws if the row is off screen or not yet bound.
 */
internal fun Activity.row(listId: Int, i: Int): View = list(listId)!!.findViewHolderForAdapterPosition(i)!!.itemView
/**
 * Consumes the recorded intent, so each started activity is returned once.
 */
internal fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className
/**
 * Reads a clone, leaving the recorded body whole for later reads.
 */
internal fun RecordedRequest.text() = body.clone().readUtf8()
internal fun toast(): String? = ShadowToast.getTextOfLatestToast()
/**
 * True while the latest dialog is showing, which these tests take as the loading dialog.
 */
internal fun loading() = ShadowDialog.getLatestDialog()?.isShowing == true

/**
 * A list page whose request fails, then one answered with an error code: each frees the next
 * scroll, which asks for the same page again.
 */
internal fun AppTest.retriesFailedPage(a: Activity, list: Int, path: String, nextPage: String) {
    val view = a.list(list)!!
    val shown = a.count(list)
    // With the route removed the dispatcher answers 404, so the page 2 request made by the next
    // scroll fails.
    routes.remove(path)
    view.scrollBy(0, 5000)
    // Two requests: page 1 from opening and the failed page 2.
    waitFor { sent(path).size == 2 }
    settle()
    // A failed request must still close the loading dialog.
    assertFalse(loading())
    routes[path] = """{"code":1,"message":"busy"}"""
    // Scrolling up and back down makes the list reach its end again, which asks for the same page.
    view.scrollBy(0, -300)
    view.scrollBy(0, 300)
    waitFor { toast() == "busy" }
    routes[path] = nextPage
    view.scrollBy(0, -300)
    view.scrollBy(0, 300)
    waitFor { a.count(list) > shown }
    // Page 1 once, then page 2 three times, for the 404, the error code and the success: neither
    // failure advanced the page number.
    assertEquals(listOf(1, 2, 2, 2), sent(path).map { JSONObject(it.text()).getInt("page") })
}

/** Leaves for another screen before a slow reply comes, which then finds no dialog left open. */
internal fun AppTest.leaveBeforeTheReply(a: Activity) {
    a.pick(R.id.nav_agreement)
    // 700 ms outlasts the 500 ms header delay of a slow path, so the reply arrives after the
    // screen has changed; settle lets its callback run.
    Thread.sleep(700)
    settle()
    // The late reply must leave no dialog showing.
    assertFalse(loading())
}

/**
 * Opens the first row's detail (a logged-in user, no detail answer) and favours it (no answer
 * either), goes back, then opens it again with a slow reply and leaves before it comes.
 */
internal fun AppTest.detailOutlivesFailedRequests(a: Activity, list: Int) {
    a.row(list, 0).performClick()
    // No detail route, so the request gets a 404; the loading dialog must still close.
    waitFor { sent("api/gushi/detail").isNotEmpty() }
    settle()
    assertFalse(loading())
    // With a token and no favourite route, the favourite call also gets a 404 and must close its
    // dialog.
    a.findViewById<View>(R.id.favourite).performClick()
    waitFor { sent("api/gushi/favourite").isNotEmpty() }
    settle()
    assertFalse(loading())
    a.onBackPressed()
    routes["api/gushi/detail"] = """{"code":0,"id":1,"title":"x"}"""
    slow += "api/gushi/detail"
    // Back rebuilds the list, so row 0 needs a view holder again before it can be tapped.
    waitFor { a.list(list)?.findViewHolderForAdapterPosition(0) != null }
    a.row(list, 0).performClick()
    waitFor { sent("api/gushi/detail").size == 2 }
    leaveBeforeTheReply(a)
}

/** A list reply with rows from..until-1, as the poem, prose and favourite lists take it. */
internal fun rows(from: Int, until: Int, extra: String = "") = (from until until).joinToString(",", """{"code":0,"list":[""", "]}") {
    """{"id":$it,"title":"诗$it","author":"李白","dynasty":"唐","explain":"释$it"$extra}"""
}

/** The poems list and the poem detail, with the paging and reading-mode rules. */
class GushiTest : AppTest() {
    private val list = R.id.recyclerGuShiView

    private fun openDetail(): MainActivity {
        // rows(1, 4) gives three rows, ids 1 to 3, so row 1 has id 2, matching the detail reply.
        routes["api/gushi"] = rows(1, 4)
        // content and explain_org hold newline-separated lines, which the mode toggle pairs line
        // by line; the avatar URL points at the test server.
        routes["api/gushi/detail"] = """{"code":0,"id":2,"title":"静夜思","author":"李白","dynasty":"唐",
            "content":"床前明月光\n疑是地上霜\n举头望明月","explain_org":"明亮的月光\n好像地上的霜","remark_org":"注",
            "appreciate":"赏","desc":"诗仙","avatar":"${server.url("/img/a.png")}","favourite":1}"""
        val a = open(R.id.gushi_button)
        waitFor { a.count(list) == 3 }
        // Row 1 has id 2, the id the detail request must carry.
        a.row(list, 1).performClick()
        waitFor { a.text(R.id.gushi_detail1) == "静夜思" }
        return a
    }

    @Test
    fun listShowsPoemsAndRowOpensDetail() {
        val a = openDetail()
        // Without a search the first list request asks for page 1 with an empty kw and type 1.
        assertEquals("""{"kw":"","page":1,"type":1}""", sent("api/gushi").single().text())
        val url = sent("api/gushi/detail").single().requestUrl!!
        // user_id is 0 while no token is stored.
        assertEquals(listOf("2", "0", "1"), listOf("id", "user_id", "type").map { url.queryParameter(it) })
        // Author and dynasty are joined with two spaces.
        assertEquals("李白  唐", a.text(R.id.gushi_detail2))
        assertEquals("床前明月光\n疑是地上霜\n举头望明月", a.text(R.id.gushi_detail3))
        assertEquals(listOf("明亮的月光\n好像地上的霜", "注", "赏", "诗仙"),
            listOf(R.id.gushi_detail5, R.id.gushi_remark2, R.id.gushi_detail7, R.id.gushi_detail9).map { a.text(it) })
        // The avatar is fetched from the test server, so its request shows that the image load
        // started.
        waitFor { sent("img/a.png").isNotEmpty() }
    }

    @Test
    fun scrollPagesToAnEmptyPageAndSearchStartsOver() {
        routes["api/gushi"] = rows(1, 13)
        val a = open(R.id.gushi_button)
        waitFor { a.count(list) == 12 }
        val view = a.list(list)!!
        // The second page holds ids 13 to 24; scrolling 5000 px reaches the end of the list.
        routes["api/gushi"] = rows(13, 25)
        view.scrollBy(0, 5000)
        waitFor { a.count(list) == 24 }
        routes["api/gushi"] = """{"code":0,"list":[]}"""
        view.scrollBy(0, 5000)
        // An empty page ends paging with a toast, and the scroll after it makes no request, so
        // three requests stand, for pages 1 to 3.
        waitFor { toast() == "已加载全部数据" }
        view.scrollBy(0, -300)
        view.scrollBy(0, 300)
        settle()
        assertEquals((1..3).map { """{"kw":"","page":$it,"type":1}""" }, sent("api/gushi").map { it.text() })

        routes["api/gushi"] = rows(100, 112)
        a.findViewById<SearchView>(R.id.searchGushi).setQuery("李白", true)
        // A search restarts paging: request four is page 1 with the keyword, and the next scroll
        // asks for page 2.
        waitFor { sent("api/gushi").size == 4 && a.count(list) == 12 }
        assertEquals("""{"kw":"李白","page":1,"type":1}""", sent("api/gushi").last().text())
        view.scrollBy(0, 5000)
        waitFor { sent("api/gushi").size == 5 }
        assertEquals("""{"kw":"李白","page":2,"type":1}""", sent("api/gushi").last().text())
    }

    @Test
    fun modeToggleInterleavesTranslationAndCopyTakesAll() {
        val a = openDetail()
        a.findViewById<View>(R.id.changeMs).performClick()
        // Three lines of text, two of translation: the last line stands alone.
        assertEquals("床前明月光 \n明亮的月光\n疑是地上霜 \n好像地上的霜\n举头望明月 \n", a.text(R.id.gushi_detail3))
        assertEquals(View.GONE, a.findViewById<View>(R.id.gushi_detail5).visibility)
        a.findViewById<View>(R.id.changeMs).performClick()
        assertEquals("床前明月光\n疑是地上霜\n举头望明月", a.text(R.id.gushi_detail3))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.gushi_detail5).visibility)

        a.findViewById<View>(R.id.copyGushi).performClick()
        // Copy joins title, the author line, the text, the translation and the remark with
        // newlines; appreciate and desc are left out.
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("静夜思\n李白  唐\n床前明月光\n疑是地上霜\n举头望明月\n明亮的月光\n好像地上的霜\n注",
            clip.getItemAt(0).text.toString())
        assertEquals("内容已复制成功", toast())
    }

    @Test
    fun failedPageIsAskedForAgainAndANewListIsShown() {
        routes["api/gushi"] = rows(1, 13)
        val a = open(R.id.gushi_button)
        waitFor { a.count(list) == 12 }
        // Same retry steps as the favourites list, with rows 13 to 24 arriving on the third page 2
        // request.
        retriesFailedPage(a, list, "api/gushi", rows(13, 25))
        val fragment = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as GushiFragment
        // updateRecyclerView replaces the rows rather than appending: 24 rows become one.
        fragment.updateRecyclerView(mutableListOf(GushiDetail().apply { title = "新诗" }))
        settle()
        assertEquals(1, a.count(list))
        assertEquals("新诗", a.row(list, 0).text(R.id.gs_item1))
    }

    @Test
    fun detailOutlivesFailedRequestsAndLeavingBeforeTheReply() {
        // A stored token makes the favourite button call the server instead of opening
        // LoginActivity.
        UserDao(RuntimeEnvironment.getApplication()).setToken("t|x|7")
        routes["api/gushi"] = rows(1, 4)
        val a = open(R.id.gushi_button)
        waitFor { a.count(list) == 3 }
        detailOutlivesFailedRequests(a, list)
    }

    /**
     * The resource id the favourite icon's drawable was created from, read through the Robolectric
     * drawable shadow.
     */
    private fun icon(a: Activity) = shadowOf(a.findViewById<android.widget.ImageView>(R.id.favourite).drawable).createdFromResId

    @Test
    fun favouriteNeedsLoginAndIconFollowsOpType() {
        var a = openDetail()
        a.findViewById<View>(R.id.favourite).performClick()
        // Without a token the favourite button opens LoginActivity.
        assertEquals(LoginActivity::class.java.name, a.started())

        UserDao(a).setToken("t|x|7")
        // Clearing the recorded requests makes the single() checks below count only the second
        // opening.
        requests.clear()
        a = openDetail()
        assertEquals("7", sent("api/gushi/detail").single().requestUrl!!.queryParameter("user_id"))
        // favourite 1 in the detail reply shows the shoucang icon.
        assertEquals(R.drawable.shoucang, icon(a))
        routes["api/gushi/favourite"] = """{"code":0,"op_type":0}"""
        a.findViewById<View>(R.id.favourite).performClick()
        waitFor { toast() == "取消收藏" }
        // op_type 0 brings the shoucang_1 icon and its toast; op_type 1 below turns both back.
        assertEquals(R.drawable.shoucang_1, icon(a))
        // The favourite body carries the detail's id and type 1.
        assertEquals("""{"id":2,"type":1}""", sent("api/gushi/favourite").single().text())
        routes["api/gushi/favourite"] = """{"code":0,"op_type":1}"""
        a.findViewById<View>(R.id.favourite).performClick()
        waitFor { toast() == "已收藏" }
        assertEquals(R.drawable.shoucang, icon(a))

        routes["api/gushi/favourite"] = """{"code":1,"message":"请重新登录"}"""
        a.findViewById<View>(R.id.favourite).performClick()
        waitFor { toast() == "请重新登录" }
        // This reply clears the token and opens LoginActivity, as on the favourites list.
        assertEquals("", UserDao(a).getToken())
        assertEquals(LoginActivity::class.java.name, a.started())
    }
}
