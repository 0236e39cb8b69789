package com.renrozo.words

import android.os.Looper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Base of the app's tests: a local server the test controls, answering by path, with the app
 * pointed at it through the words.baseUrl setting. An exception that reaches the main thread
 * uncaught, as one that crashes the app, fails the test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server = MockWebServer()
    val routes = HashMap<String, String>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    /** Paths answered only after half a second. */
    val slow = HashSet<String>()
    private val crashes = CopyOnWriteArrayList<Throwable>()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.requestUrl!!.encodedPath.removePrefix("/")
                val body = routes[path] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(body).setHeadersDelay(if (path in slow) 500L else 0L, TimeUnit.MILLISECONDS)
            }
        }
        server.start()
        System.setProperty("words.baseUrl", server.url("/").toString())
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
    }

    @After
    fun stopServer() {
        server.shutdown()
        System.clearProperty("words.baseUrl")
        Thread.currentThread().uncaughtExceptionHandler = null
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }

    /** The requests made so far to one path. */
    fun sent(path: String) = requests.filter { it.requestUrl!!.encodedPath == "/$path" }

    /** Runs the main looper until the condition holds, while requests finish on other threads. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not reached" }
            Thread.sleep(10)
        }
    }

    /** Lets pending requests and their callbacks finish. */
    fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
