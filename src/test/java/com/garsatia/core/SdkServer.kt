package com.garsatia.core

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.garsatia.GarsatiaServer

/** The stand-in server, the SDK pointed at it, and WorkManager started as the app's startup would. */
object SdkServer {

    fun start(): GarsatiaServer {
        val server = GarsatiaServer.shared()
        System.setProperty("garsatia.apiUrl", server.url())
        server.answerWith(200)
        server.clear()
        val app = RuntimeEnvironment.getApplication()
        // the device is online: WorkManager runs the uploads only on a connected network
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            .forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        return server
    }

    fun sdk(): GarsatiaSDK = GarsatiaSDK.createInstance(RuntimeEnvironment.getApplication() as Application, "key_abc")!!

    /** Waits (running the main looper meanwhile) until the server holds count posts to paths starting with path. */
    fun await(server: GarsatiaServer, path: String, count: Int = 1): List<GarsatiaServer.Post> {
        var got = emptyList<GarsatiaServer.Post>()
        until("$count post(s) to $path") {
            got = server.posts().filter { it.path.startsWith("/v2/$path") }
            got.size >= count
        }
        return got
    }

    /** Waits (running the main looper meanwhile) until done() holds. */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
