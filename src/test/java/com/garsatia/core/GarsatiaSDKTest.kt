package com.garsatia.core

import android.app.Application
import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.model.GarsatiaError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GarsatiaSDKTest {

    @Test
    fun trackCallsPostClicksWithTheApiKey() {
        val server = SdkServer.start()
        val sdk = SdkServer.sdk()
        assertSame(sdk, GarsatiaSDK.getSharedInstance())
        sdk.trackPage("https://shop/home")
        sdk.trackSearch("https://shop/search", "boots")
        val posts = SdkServer.await(server, "click", 2)
        assertEquals("token key_abc", posts[0].authorization)
        assertTrue(posts.any { it.body.contains("\"eventName\":\"PAGE_LOADED\"") })
        assertTrue(posts.any { it.body.contains("\"searchValue\":\"boots\"") })
    }
}
