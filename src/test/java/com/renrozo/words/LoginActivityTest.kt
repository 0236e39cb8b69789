/*
 * Drives LoginActivity through Robolectric against the local server of AppTest: one login passes
 * the agreement dialog and stores what api/tokens and api/member/info return, one is refused
 * before any request, and one fails on the server. Each test builds its own activity controller
 * through the lazy login property and calls setup on it before fill or submit reach its views. The
 * tests then check toasts, recorded requests and the values stored through UserDao.
 */
package com.renrozo.words

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.renrozo.words.dao.UserDao
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login, with the agreement dialog, and the cases where login is refused. */
class LoginActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so each test instance gets one controller; setup() must run before fill() or submit(),
     * since both reach views through get().
     */
    private val login by lazy { Robolectric.buildActivity(LoginActivity::class.java) }

    private fun fill(tel: String, pass: String) {
        login.get().findViewById<EditText>(R.id.yhm_2).setText(tel)
        login.get().findViewById<EditText>(R.id.mm_2).setText(pass)
    }

    private fun submit() {
        login.get().findViewById<Button>(R.id.login_button).performClick()
        // Uses settle() rather than waitFor, since a refused login leaves no state change to wait
        // on; it only gives any request and its callback time to land.
        settle()
    }

    @Test
    fun loginThroughAgreementDialogStoresTheUserAndCloses() {
        routes["api/tokens"] = """{"code":0,"token":"tok1"}"""
        routes["api/member/info"] = """{"code":0,"data":{"id":7,"tel":"13800000000","pass":3,"gold":20}}"""
        val activity = login.setup().get()
        activity.findViewById<TextView>(R.id.agreement_content).performClick()
        val dialog = ShadowDialog.getLatestDialog() as LoginAgreement
        dialog.findViewById<Button>(R.id.ag_agree).performClick()
        // Idles the main looper so the dialog's agree click has reached the check box before it is
        // asserted.
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.findViewById<CheckBox>(R.id.checkAgree).isChecked)

        fill("13800000000", "secret")
        activity.findViewById<Button>(R.id.login_button).performClick()
        // The activity finishes only after the token call and the member info call are both
        // handled; waitFor keeps the main looper running while the replies come from the server
        // thread.
        waitFor { activity.isFinishing }

        // readUtf8 drains the recorded body, so it is read once here.
        val body = JSONObject(sent("api/tokens").single().body.readUtf8())
        assertEquals("13800000000", body.getString("tel"))
        assertEquals("secret", body.getString("pwd"))
        assertEquals("POST", sent("api/tokens").single().method)
        val dao = UserDao(app)
        assertEquals("tok1", dao.getToken())
        // Numbers from the member info reply come back from getData as strings, so id 7 is read as
        // "7".
        assertEquals(
            listOf("7", "13800000000", "3", "20"),
            listOf("id", "tel", "pass", "gold").map { dao.getData(it) },
        )
    }

    @Test
    fun loginRefusedWithoutAgreementOrWithAnEmptyField() {
        val activity = login.setup().get()
        fill("13800000000", "secret")
        submit()
        assertEquals("请同意用户使用协议后重试", ShadowToast.getTextOfLatestToast())

        activity.findViewById<CheckBox>(R.id.checkAgree).performClick()
        fill("13800000000", "")
        submit()
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast())
        fill("", "secret")
        submit()
        // The second and third refusals show the same text, so the count of three is what proves
        // the third refusal produced a toast.
        assertEquals(3, ShadowToast.shownToastCount())

        // Refusals are decided before any network call, so the server saw nothing.
        assertTrue(requests.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun failedOrRejectedLoginSaysWhyAndStoresNothing() {
        val activity = login.setup().get()
        activity.findViewById<CheckBox>(R.id.checkAgree).performClick()
        fill("13800000000", "wrong")
        // No api/tokens route is set yet, so the server answers 404 and the generic error toast is
        // expected.
        activity.findViewById<Button>(R.id.login_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "系统异常，请稍后再试" }
        // A reply with code 1 shows its message field as the toast.
        routes["api/tokens"] = """{"code":1,"message":"密码错误"}"""
        activity.findViewById<Button>(R.id.login_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
        // Neither failure stores a token; getToken gives an empty string when none is stored.
        assertEquals("", UserDao(app).getToken())
        assertFalse(activity.isFinishing)
    }
}
