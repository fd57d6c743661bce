/*
 * Checks how HttpRequestUtils sorts replies served by a LoopbackApi. A 200 reply whose JSON code
 * is 401 becomes a token-invalid event on the default EventBus, and a non-200 status reaches the
 * processor's doFailure. The test registers itself as a subscriber, so events and processor
 * callbacks land in one queue, and next() reads them in the order they arrive.
 */
package com.teldatro.server.http

import com.teldatro.server.LoopbackApi
import com.teldatro.server.event.Event
import com.teldatro.server.event.EventCode
import com.teldatro.server.event.TokenInvalidEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpRequestUtilsTest {
    /**
     * A blocking queue lets next() wait for any callback or event, whichever thread delivers it.
     */
    private val received = LinkedBlockingQueue<Any>()

    private val processor = object : iResponseProcessor {
        override fun doSuccess(response: String) {
            received.add("success $response")
        }

        override fun doFailure(msg: String) {
            received.add("failure $msg")
        }
    }

    @Subscribe
    fun onTokenInvalid(event: TokenInvalidEvent) {
        received.add(event)
    }

    @Subscribe
    fun onEvent(event: Event<*>) {
        received.add(event)
    }

    /**
     * Returns null after ten seconds with nothing queued, so a missing reply fails as a cast or
     * equality error instead of hanging.
     */
    private fun next() = received.poll(10, TimeUnit.SECONDS)

    @Test
    fun code401PostsTokenInvalidAndNon200Fails() {
        LoopbackApi(mapOf(
            "/expired" to (200 to """{"code":401,"message":"token expired"}"""),
            "/bad" to (400 to ""),
            "/broken" to (500 to ""),
        )).use {
            EventBus.getDefault().register(this)
            try {
                HttpRequestUtils.get(Api.URL + "/expired", processor)
                assertEquals("token expired", (next() as TokenInvalidEvent).msg)

                // postJson delivers the same 401 reply another way: an Event whose code is
                // EVENT_TOKEN_INVALID, with the TokenInvalidEvent as its data.
                HttpRequestUtils.postJson(Api.URL + "/expired", "{}", processor)
                val wrapped = next() as Event<*>
                assertEquals(EventCode.EVENT_TOKEN_INVALID, wrapped.code)
                assertEquals("token expired", (wrapped.data as TokenInvalidEvent).msg)

                // For a non-200 status, get reports the numeric code and postJson reports the
                // status text, as the two expected strings show.
                HttpRequestUtils.get(Api.URL + "/bad", processor)
                assertEquals("failure 400", next())
                HttpRequestUtils.postJson(Api.URL + "/broken", "{}", processor)
                assertEquals("failure Internal Server Error", next())
            } finally {
                // Unregistering in finally stops this instance from receiving later events, even
                // when an assertion fails.
                EventBus.getDefault().unregister(this)
            }
        }
    }
}
