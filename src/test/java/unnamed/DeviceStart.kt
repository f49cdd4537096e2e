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
import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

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

    /** The app's process ended ([endProcess]): the next [start] is a new process's, over the same files. */
    private var processEnded = false

    init {
        // a new process: Robolectric keeps the class loader, and with it the statics, from one test to the next
        forgetProcess()
        // the device's key store (the host JVM has none), new with the device
        DeviceKeyStore.install()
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
        val app = if (processEnded) newProcess() else RuntimeEnvironment.getApplication()
        processEnded = false
        val intent = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            else Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(target.packageName, target.name)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(target.name) as Class<Activity>
        forgetFileProviderRoots()
        launch = Robolectric.buildActivity(activityClass, intent).setup()
    }

    /** The process ends and the device goes: the activity goes, the server stops, the device's key store goes. */
    fun stop() {
        if (::launch.isInitialized && !processEnded) launch.pause().stop().destroy()
        server.stop()
        forgetProcess()
        Security.removeProvider(DeviceKeyStore.name)
    }

    /**
     * The app's process ends on the device (the stand-in and the device's key store stay): the activity goes, once the
     * app's sealed-file writes are on disk, as they are long before a user's app is stopped. Robolectric runs a test in
     * one JVM with one Application, so the next [start] plays the new process: a new App, attached to a new context of
     * the same package (the same files), made the environment's application and created (App.onCreate), after the
     * statics that a new process starts without are forgotten.
     */
    fun endProcess() {
        launch.pause().stop().destroy()
        ((RuntimeEnvironment.getApplication() as App).routing.store.executor as java.util.concurrent.ExecutorService).submit {}.get()
        processEnded = true
    }

    private fun newProcess(): android.app.Application {
        forgetProcess()
        // the op-noted callback that App.onCreate sets is the process's (the framework's static, which Robolectric resets
        // between tests)
        RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager::class.java).setOnOpNotedCallback(null, null)
        val thread = RuntimeEnvironment.getActivityThread() as android.app.ActivityThread
        val contextClass = Class.forName("android.app.ContextImpl")
        val apk = contextClass.getDeclaredField("mPackageInfo").apply { isAccessible = true }.get(RuntimeEnvironment.getApplication().baseContext)
        val context = contextClass.getDeclaredMethod("createAppContext", android.app.ActivityThread::class.java, apk.javaClass)
            .apply { isAccessible = true }.invoke(null, thread, apk) as android.content.Context
        val app = App()
        RuntimeEnvironment.application = app
        android.app.ActivityThread::class.java.getDeclaredField("mInitialApplication").apply { isAccessible = true }.set(thread, app)
        Shadow.extract<org.robolectric.shadows.ShadowApplication>(app).callAttach(context)
        contextClass.getDeclaredMethod("setOuterContext", android.content.Context::class.java).apply { isAccessible = true }.invoke(context, app)
        apk.javaClass.getDeclaredField("mApplication").apply { isAccessible = true }.set(apk, app)
        ShadowInstrumentation.getInstrumentation().callApplicationOnCreate(app)
        return app
    }

    /** The statics that a process holds (Robolectric keeps them from one test to the next, and within a test). */
    private fun forgetProcess() {
        forgetDefaultStore()
        PermissionPreferences.instance = null
        // the security provider that App.onCreate adds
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

/**
 * A device's "AndroidKeyStore", which the host JVM lacks: a JCA provider under that name, as the device's system installs
 * it, whose keys live in memory for the device's life (DeviceStart forgets them as a test, a new device, begins; an app
 * process that ends and starts again within a test finds them, as on a device). It generates the key kinds the app asks
 * for, from the KeyGenParameterSpec it passes: AES keys (SecureFileStorage's sealed files) and RSA pairs
 * (WheelyRSAKeyManager, through RSA), each kept under the spec's alias and answered by alias; a pair's public half comes
 * through its certificate, as the device's store answers it. The keys are software keys that the JVM's own ciphers take.
 */
object DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "a device's key store, in memory") {
    private val kept = ConcurrentHashMap<String, Pair<KeyStore.Entry, Date>>()

    init {
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", AesGenerator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = AesGenerator()
        })
        putService(object : Service(this, "KeyPairGenerator", "RSA", RsaGenerator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = RsaGenerator()
        })
    }

    /** The device's store for a new device: no keys, this provider the one under its name. */
    fun install() {
        kept.clear()
        Security.removeProvider(name)
        Security.addProvider(this)
    }

    /** The spec the app passes: [KeyGenParameterSpec] only, as on a device. */
    private fun spec(params: AlgorithmParameterSpec?): KeyGenParameterSpec =
        params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed, not $params")

    private fun keep(alias: String, entry: KeyStore.Entry) {
        kept[alias] = entry to Date()
    }

    class Store : KeyStoreSpi() {
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? = kept[alias]?.first
        override fun engineGetKey(alias: String, password: CharArray?): Key? = when (val entry = kept[alias]?.first) {
            is KeyStore.SecretKeyEntry -> entry.secretKey
            is KeyStore.PrivateKeyEntry -> entry.privateKey
            else -> null
        }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? =
            (kept[alias]?.first as? KeyStore.PrivateKeyEntry)?.certificateChain
        override fun engineGetCertificate(alias: String): Certificate? = engineGetCertificateChain(alias)?.first()
        override fun engineGetCreationDate(alias: String): Date? = kept[alias]?.second
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = keep(alias,
            if (key is PrivateKey) KeyStore.PrivateKeyEntry(key, chain!!.toList().toTypedArray()) else KeyStore.SecretKeyEntry(key as SecretKey))
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw KeyStoreException("an encoded key is not imported: keys are generated here")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = keep(alias, KeyStore.TrustedCertificateEntry(cert))
        override fun engineDeleteEntry(alias: String) {
            kept.remove(alias)
        }
        override fun engineAliases() = Collections.enumeration(kept.keys.toList())
        override fun engineContainsAlias(alias: String) = kept.containsKey(alias)
        override fun engineSize() = kept.size
        override fun engineIsKeyEntry(alias: String) = kept[alias]?.first.let { it is KeyStore.SecretKeyEntry || it is KeyStore.PrivateKeyEntry }
        override fun engineIsCertificateEntry(alias: String) = kept[alias]?.first is KeyStore.TrustedCertificateEntry
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            kept.keys.firstOrNull { engineGetCertificate(it) == cert || (kept[it]?.first as? KeyStore.TrustedCertificateEntry)?.trustedCertificate == cert }
        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("the device's key store is not written out")
        // the device's store is there already; loading (with null, as the app does) reads nothing
        override fun engineLoad(stream: InputStream?, password: CharArray?) {
            require(stream == null) { "the device's key store is not read from a stream" }
        }
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = spec(params)
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("not initialized")
            val bits = if (spec.keySize > 0) spec.keySize else 128
            val key = SecretKeySpec(ByteArray(bits / 8).also { SecureRandom().nextBytes(it) }, "AES")
            keep(spec.keystoreAlias, KeyStore.SecretKeyEntry(key))
            return key
        }
    }

    class RsaGenerator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = spec(params)
        }
        override fun generateKeyPair(): KeyPair {
            val spec = spec ?: throw IllegalStateException("not initialized")
            val pair = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(if (spec.keySize > 0) spec.keySize else 2048) }.generateKeyPair()
            keep(spec.keystoreAlias, KeyStore.PrivateKeyEntry(pair.private, arrayOf(KeyCertificate(pair.public))))
            return pair
        }
    }

    /** What the store answers a pair's alias with: its public key (the app reads only that). */
    private class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getPublicKey(): PublicKey = key
        override fun getEncoded(): ByteArray = throw java.security.cert.CertificateEncodingException("a key store entry's stand-in certificate has no encoding")
        override fun verify(key: PublicKey) = throw java.security.SignatureException("a key store entry's stand-in certificate is not signed")
        override fun verify(key: PublicKey, sigProvider: String?) = verify(key)
        override fun toString() = "certificate of $key"
    }
}
