package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.content.ComponentName
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import java.io.File
import java.lang.reflect.Method
import java.security.KeyStore
import java.security.Security
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowBuild
import standin.backend.BackendServer

/**
 * The app's start as a device runs it, for tests under `@LazyApplication(LazyLoad.ON)`: a device's build
 * fingerprint, the qa environment stored as the debug menu stores it, the stand-in backend on the qa api host
 * (127.0.0.1:8443) with its certificate in this JVM's trust store, as a device trusts an installed CA. Then the
 * Application named in the manifest is created (App.onCreate) and the launcher activity started.
 */
class DeviceStart {
    val server: BackendServer = BackendServer.start(8443)
    lateinit var launch: ActivityController<out Activity>
    val activity: Activity get() = launch.get()

    init {
        // a new process: Robolectric keeps the class loader, and with it the statics, from one test to the next
        forgetDefaultStore()
        PermissionPreferences.instance = null
        // the play-services version that a device's merged manifest declares (MapsInitializer checks it):
        // play-services-basement reads it once per class loader; declared in the manifest it stops the fingerprint
        // SDK's WorkManager uploads in GarsatiaSDKTest, so it is given here
        Class.forName("com.google.android.gms.common.internal.zzah").run {
            getDeclaredField("zzd").apply { isAccessible = true }
                .setInt(null, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            getDeclaredField("zzb").apply { isAccessible = true }.setBoolean(null, true)
        }
        // Firebase sessions binds its SessionLifecycleService as Firebase starts (before App.onCreate); the library's manifest
        // declares it and this one does not, and Robolectric hands over a null binder, whose first message ends the process
        // through Crashlytics' handler: the bind gets a messenger that takes the messages instead.
        val instrumentation = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
        ShadowInstrumentation::class.java.getDeclaredMethod("setComponentNameAndServiceForBindService", ComponentName::class.java, IBinder::class.java)
            .apply { isAccessible = true }
            .invoke(instrumentation, ComponentName("com.ixratia.wheely", "com.google.firebase.sessions.SessionLifecycleService"),
                Messenger(Handler(Looper.getMainLooper()) { true }).binder)
        ShadowBuild.setFingerprint("google/husky/husky:14/AP2A.240905.003/12231197:user/release-keys")
        trust(server)
        // the package's data folder (Robolectric names it "<package>-dataDir"), in the preferences' own file format
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.ixratia.wheely-dataDir")
            .resolve("shared_prefs/com.ixratia.app.EnvironmentProvider.xml").toFile()
        prefs.parentFile!!.mkdirs()
        prefs.writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <int name=\"env_prod\" value=\"${Environment.QA.ordinal}\" />\n</map>\n")
    }

    /** App.onCreate, then the launcher activity with the intent that the launcher sends, or that a tapped [link] sends. */
    fun start(link: android.net.Uri? = null): DeviceStart = apply {
        val app = RuntimeEnvironment.getApplication()
        val intent = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            else Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(target.packageName, target.name)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(target.name) as Class<Activity>
        forgetFileProviderRoots()
        launch = Robolectric.buildActivity(activityClass, intent).setup()
    }

    /** The process ends: the activity goes, the server stops, the security provider that App.onCreate adds goes. */
    fun stop() {
        if (::launch.isInitialized) launch.pause().stop().destroy()
        server.stop()
        Security.removeProvider("CertificateTransparencyProvider")
        // the support chat SDK keeps its client and injector once per process, on this start's Application: dropped, as
        // a new process starts without them
        for (c in listOf(io.intercom.android.sdk.Intercom::class.java, io.intercom.android.sdk.Injector::class.java)) {
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    private fun trust(server: BackendServer) {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        server.trustManager().acceptedIssuers.forEachIndexed { i, cert -> store.setCertificateEntry("standin$i", cert) }
        val file = File("target/standin-truststore.p12").absoluteFile
        file.parentFile!!.mkdirs()
        file.outputStream().use { store.store(it, "standin".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        // the JDK makes HttpsURLConnection's default socket factory once per JVM (the card gateway's tokenizer uses it):
        // one on this start's trust store, as a new process would make it
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply {
            init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }.trustManagers, null)
        }.socketFactory)
    }
}

/**
 * Robolectric's runner, with the manifest's content providers installed before Application.onCreate, as a device
 * installs them (FirebaseInitProvider starts Firebase there); Robolectric leaves them out by default.
 */
class DeviceTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/**
 * Play services' refusals on the host, which has none (the PIN step's SMS consent answers an ApiException; the maps'
 * CameraUpdateFactory, which MapsInitializer readies on a device, is not initialized when a ride's camera fits its
 * route), would end the process: uncaught, they reach the Crashlytics handler that App.onCreate adds, which exits when no
 * handler stands behind it. As a test's rule, they are kept instead, and only those pass once the test is over.
 */
class KeptUncaught : ExternalResource() {
    private var handler: Thread.UncaughtExceptionHandler? = null
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    override fun before() {
        handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
    }

    override fun after() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertTrue(uncaught.toString(), uncaught.all {
            it is com.google.android.gms.common.api.ApiException || it.message == "CameraUpdateFactory is not initialized"
        })
    }
}
