// Stand-in for the event-collector tracker library SnowPlowTracker builds its tracker with (its classes appear
// under the renamed names the first commit gives them: TrackerInstance, TrackerControl, CollectorConnection...).
// No registry here serves that library. Only the members SnowPlowTracker calls. Nothing leaves the device: a tracked
// event is kept in memory on the instance's core tracker (tracked), none is sent to a collector; the connection,
// emitter and tracker settings are only held.
package unnamed

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/** A tracker setting handed to TrackerInstance (TrackerSetup, EmitterSettings). */
interface TrackerOption

/** The tracker's own settings: the app id, the platform, and which contexts and automatic tracking are on. */
class TrackerSetup(val flags: Int) : TrackerOption {
    var appId: String = ""
    var devicePlatform: Int = 0
    var base64Encoding: Boolean = true
    var logLevel: Int = 0
    var applicationContext: Boolean = false
    var platformContext: Boolean = false
    var sessionContext: Boolean = false
    var geoLocationContext: Boolean = false
    var screenContext: Boolean = false
    var screenViewAutotracking: Boolean = false
    var lifecycleAutotracking: Boolean = false
    var installAutotracking: Boolean = false
    var exceptionAutotracking: Boolean = false
    var diagnosticAutotracking: Boolean = false
}

/** How the emitter sends: the size of its thread pool. */
class EmitterSettings : TrackerOption {
    var threadPoolSize: Int = 0
}

/** The HTTP method events are sent with. */
enum class RequestMethod { GET, POST }

/** The connection to the collector: its address, path, method, timeout and HTTP client. */
class CollectorConnection(builder: Builder) {
    val uri: String = builder.uri
    val method: RequestMethod = builder.method
    val postPath: String? = builder.postPath
    val emitTimeout: Int = builder.emitTimeout
    val client: OkHttpClient? = builder.client

    class Builder(val uri: String, val context: Context) {
        var method: RequestMethod = RequestMethod.POST
        var postPath: String? = null
        var emitTimeout: Int = 0
        var client: OkHttpClient? = null
    }
}

/** The network settings: the collector connection. */
class NetworkSettings(val flags: Int) : TrackerOption {
    var connection: CollectorConnection? = null
}

/** The cookies of the collector, kept for the tracker's HTTP client (in memory here). */
class StoredCookieJar(val context: Context) : CookieJar {
    private val cookies = mutableListOf<Cookie>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        this.cookies.addAll(cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies.filter { it.matches(url) }
}

/** A self-describing event: the schema it follows and its data. */
class SelfDescribingEvent(val schema: String, val data: Map<String, Any?>)

/** The payload a self-describing event is tracked as. */
class SelfDescribingPayload(val event: SelfDescribingEvent)

/** The observers registered with the library's notification centre. */
object Notifications {
    fun removeObserver(observer: Any) {}
}

/** A tracker instance (one namespace): its settings, core tracker, emitter and subject, made on first use. */
class TrackerInstance(val context: Context, networkSettings: NetworkSettings, configurations: List<TrackerOption>) {
    var tracker: CoreTracker? = null
    var emitter: Emitter? = null
    var subject: Subject? = null
    var trackerControl: TrackerControl? = null
    val gdprConfiguration = ConfigUpdate()
    private val trackerConfig = ConfigUpdate()
    private val subjectConfig = ConfigUpdate()
    private val emitterConfig = ConfigUpdate()
    private val sessionConfig = ConfigUpdate()
    var configurations: List<TrackerOption> = configurations + networkSettings
        private set

    fun getOrMakeTracker(): CoreTracker = tracker ?: CoreTracker().also { tracker = it; emitter = it.emitter }

    fun getOrMakeSubject(): Subject = subject ?: Subject().also { subject = it }

    fun subjectController(): TrackerControl = TrackerControl(this)

    fun trackerConfigUpdate(): ConfigUpdate = trackerConfig

    fun subjectConfigUpdate(): ConfigUpdate = subjectConfig

    fun emitterConfigUpdate(): ConfigUpdate = emitterConfig

    fun sessionConfigUpdate(): ConfigUpdate = sessionConfig

    fun processConfigurations(configurations: List<TrackerOption>) {
        this.configurations = configurations
    }

    /** The emitter that would send the tracked events. */
    class Emitter {
        var isShutdown: Boolean = false
            private set

        fun shutdown() {
            isShutdown = true
        }
    }

    /** The subject of the events (the user): its standard pairs, such as "uid". */
    class Subject {
        val standardPairs: HashMap<String, Any?> = HashMap()
    }

    /** An update of one configuration of a tracker instance; source is the configuration it was made from. */
    class ConfigUpdate {
        var source: Any? = null
        var userId: String? = null
    }

    /** The core tracker: the observers it registered, its emitter and its session; track keeps the payload. */
    class CoreTracker {
        val screenViewObserver = Any()
        val lifecycleObserver = Any()
        val installObserver = Any()
        val diagnosticObserver = Any()
        val crashReportingObserver = Any()
        val emitter = Emitter()
        val tracked = mutableListOf<SelfDescribingPayload>()
        var sessionCheckingPaused: Boolean = false
            private set

        fun pauseSessionChecking() {
            sessionCheckingPaused = true
        }

        fun track(payload: SelfDescribingPayload) {
            tracked.add(payload)
        }
    }
}

/** The handle to a tracker instance (or to its subject) the library hands out. */
class TrackerControl(val target: Any)

/** The tracker instances by namespace, and the default one. */
object Trackers {
    @JvmField
    val providers: MutableMap<String, Any?> = HashMap()

    @JvmField
    var defaultProvider: Any? = null
}

/** The library's log: delegate, when set, gets its errors. */
object LogHelper {
    interface Delegate {
        fun logError(tag: String, message: String)
    }

    @JvmField
    var delegate: Delegate? = null
}
