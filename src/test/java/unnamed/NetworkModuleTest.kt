package unnamed

import android.app.Application
import com.ixratia.app.EnvironmentProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.backend.BackendServer

// The qa environment's configuration (default_config_qa) sends NetworkModule's passenger auth api to the
// stand-in backend on 127.0.0.1:8443, where a phone sign-in opens a session.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class NetworkModuleTest {
    private val server = BackendServer.start(8443)

    @After
    fun stop() = server.stop()

    @Test
    fun qaEnvironmentSignInOpensASessionOnTheStandInBackend() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        EnvironmentProvider.appContext = app
        EnvironmentProvider.environment = Environment.QA
        assertEquals("127.0.0.1:8443", EnvironmentProvider.current().hosts.api)

        val client = OkHttpClient.Builder()
            .sslSocketFactory(server.sslContext().socketFactory, server.trustManager())
            .build()
        val hosts = object : HostConfigProvider {
            override val state: HostConfig? = null
            override fun enable(configs: List<HostConfig>, source: HostConfig.Source) = Unit
            override fun disable(source: HostConfig.Source) = Unit
        }
        val module = NetworkModule(app, client, EnvironmentProvider, AuthTokenStore(app), hosts) {}

        val session = module.authV1.createSession(SessionCreateBody(null, "+447700900123"), "attestation")
        assertTrue(server.pinOf(session.sessionId).isNotEmpty())
    }
}
