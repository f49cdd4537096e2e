package com.garsatia.core

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garsatia.core.callback.GarsatiaCallback
import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.model.Fingerprint
import com.garsatia.core.model.GarsatiaError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarsatiaSDKTest {

    private class Outcome : GarsatiaRequestCallback() {
        val result = AtomicReference<String>()
        override fun success() = result.set("success")
        override fun failure(e: GarsatiaError) = result.set("failure: ${e.message}")
    }

    @Test
    fun trackCallsPostClicksWithTheApiKey() {
        val server = SdkServer.start()
        val sdk = SdkServer.sdk()
        assertSame(sdk, GarsatiaSDK.getSharedInstance())
        val outcome = Outcome()
        sdk.trackPage("https://shop/home", callback = outcome)
        sdk.trackLogIn("u7")
        sdk.trackLogOut()
        val posts = SdkServer.await(server, "click", 3)
        assertTrue(posts.all { it.authorization == "token key_abc" })
        assertTrue(posts.any { it.body.contains("\"eventName\":\"PAGE_LOADED\"") })
        // LOGIN and LOGOUT both carry the customer; only after LOGOUT is it cleared
        assertTrue(posts.any { it.body.contains("\"accountId\":\"u7\"") && it.body.contains("\"eventName\":\"LOGOUT\"") })
        assertTrue(posts.any { it.body.contains("\"accountId\":\"u7\"") && it.body.contains("\"eventName\":\"LOGIN\"") })
        assertNull(sdk.customerId)
        SdkServer.until("the page callback") { outcome.result.get() == "success" }
    }

    @Test
    fun trackPasteSendsTheClipboardTextObfuscatedAndOnlyWhenItMatches() {
        val server = SdkServer.start()
        val sdk = SdkServer.sdk()
        val app = RuntimeEnvironment.getApplication()
        app.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("card", "4111 1111 1111 1111"))

        val other = Outcome()
        sdk.trackPaste("https://shop/pay", "typed by hand", other)
        assertEquals("failure: " + app.getString(R.string.track_paste_negative), other.result.get())

        sdk.trackPaste("https://shop/pay", "4111 1111 1111 1111")
        val body = SdkServer.await(server, "click").single().body
        assertTrue(body, body.contains("\"eventType\":\"paste\""))
        assertTrue(body, body.contains("\"pastedValue\":\"0000 0000 0000 0000\",\"panCleaned\":true"))
        assertFalse(body.contains("4111"))
    }

    @Test
    fun fingerprintIsTakenAndPostedToTheFingerprintEndpoint() {
        val server = SdkServer.start()
        val sdk = SdkServer.sdk()
        val fingerprint = AtomicReference<Fingerprint>()
        sdk.generateFingerprint(object : GarsatiaCallback<Fingerprint>() {
            override fun success(t: Fingerprint) = fingerprint.set(t)
            override fun failure(e: GarsatiaError) = throw AssertionError(e.message)
        })
        SdkServer.until("the fingerprint") { fingerprint.get() != null }
        assertEquals(sdk.deviceId, fingerprint.get().deviceId)

        sdk.trackFingerprint()
        val post = SdkServer.await(server, "fingerprint?source=android").single()
        assertTrue(post.body, post.body.contains("\"android\":{\"deviceId\":\"${sdk.deviceId}\""))
    }

    @Test
    fun serverErrorsAreRetriedOtherErrorsFailAndAreReported() {
        val server = SdkServer.start()
        val sdk = SdkServer.sdk()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())

        server.answerWith(503)
        sdk.trackEvent("BUSY")
        SdkServer.await(server, "click")
        SdkServer.until("the retry") {
            work.getWorkInfosByTag("GarsatiaSendInformation").get()
                .any { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 }
        }
        work.cancelAllWorkByTag("GarsatiaSendInformation").result.get()
        work.pruneWork().result.get()

        server.clear()
        server.answerWith(400)
        val outcome = Outcome()
        sdk.trackEvent("REFUSED", callback = outcome)
        SdkServer.until("the failure") { outcome.result.get() != null }
        assertEquals("failure: clickstream upload FAILED", outcome.result.get())
        SdkServer.until("the mobile report") {
            server.posts().any { it.path == "/v2/mobilereport" &&
                it.body.contains("\"source\":\"clickstream\",\"message\":\"clickstream upload FAILED\"") }
        }
        assertEquals(1, server.posts().count { it.path == "/v2/click" })
        work.cancelAllWork().result.get()
    }
}
