/*
 * Sends app events and user-id changes to an analytics tracker that is built once, while this
 * object is constructed. Construction runs initializeTracker, which fills deviceIds, starts a
 * background read of the advertising id and configures an HTTP collector connection. It then
 * either resets and reuses a registered tracker instance or registers a new one. applyTo wraps
 * each event with the current device ids and optional properties into a self-describing payload,
 * and apply writes or clears the user id on the tracker's subject. deviceIds is replaced, never
 * mutated, so each event carries whichever ids object was set last.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ixratia.app.EnvironmentProvider
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.OkHttpClient
import org.json.JSONObject

class SnowPlowTracker(app: Application, val hostConfigProvider: HostConfigProvider) : JsonBasedAction() {

    /**
     * A separate attribution context for this SDK; the context for the advertising id lookup is
     * derived from it.
     */
    private val context: Context = app.createSdkAttributionContext(Sdk.SNOWPLOW)

    override val key = EventSource.SNOWPLOW

    /**
     * Although lateinit, it is set by updateDeviceIds(null) inside initializeTracker before the
     * constructor returns, so applyTo can read it without an initialization error.
     */
    private lateinit var deviceIds: JSONObject

    private val schemaUrl = "iglu:com.ixratia.snowplow/android_event/jsonschema/1-0-0"
    private val eventTypeKey = "event"
    private val idsKey = "ids"
    private val propertiesKey = "properties"

    /**
     * Declared after context so that context is already set when initializeTracker runs during
     * construction; placed above it, the initializer would see a null context.
     */
    private val tracker: TrackerControl = initializeTracker()

    override fun applyTo(event: ActionEvent) {
        // For example, an event with key login and no properties gives a map with only event and
        // ids; properties is added only when non-null, converted to a JSONObject.
        val eventMap = mutableMapOf<String, Any?>(
                eventTypeKey to event.key,
                idsKey to deviceIds)
        event.properties?.let { eventMap[propertiesKey] = JSONObject(it) }

        val selfDescribingEvent = SelfDescribingEvent(schemaUrl, eventMap)
        val selfDescribingPayload = SelfDescribingPayload(selfDescribingEvent)
        // A target of any type other than TrackerInstance would throw ClassCastException here.
        val trackerInstance = tracker.target as TrackerInstance

        // A null core means it was cleared; the error is logged and getOrMakeTracker on the next
        // line builds a new one, so the event is still tracked.
        if (trackerInstance.tracker == null) {
            LogHelper.delegate?.logError("UO2", "Recreating tracker instance after it was removed. This will not be supported in future versions.")
        }
        trackerInstance.getOrMakeTracker().track(selfDescribingPayload)
    }

    override fun apply(property: UserProperty) {
        // Property types other than these two match no branch and are ignored.
        when (property) {
            is SetUserIdProperty -> {
                val subjectController = (tracker.target as TrackerInstance).subjectController()
                val trackerInstance = subjectController.target as TrackerInstance
                val userId = property.userId
                // The user id is written in two places: the subject configuration update and the
                // uid pair of the current subject.
                trackerInstance.subjectConfigUpdate().userId = userId
                val subject = trackerInstance.getOrMakeSubject()
                subject.standardPairs["uid"] = userId
            }

            SetAnonymousUserIdProperty -> {
                val trackerInstance = (tracker.target as TrackerInstance).subjectController().target as TrackerInstance
                // Sets to null the same two places that the SetUserIdProperty branch writes.
                trackerInstance.subjectConfigUpdate().userId = null
                val subject = trackerInstance.getOrMakeSubject()
                subject.standardPairs["uid"] = null
            }
        }
    }

    private fun initializeTracker(): TrackerControl {
        // These 30 seconds become the Int 30 given to the connection's emit timeout below.
        val emitTimeout = 30.toDuration(DurationUnit.SECONDS)
        val orderTrackerSettings = EnvironmentProvider.current().auth.appId

        // Gives deviceIds a value without an advertising id first, so events sent before the
        // background lookup finishes still carry the Android id.
        updateDeviceIds(null)

        // the advertising id is read in the background and then replaces the empty one
        suspend {
            // The single-value flow runs this lookup on the IO dispatcher and calls
            // updateDeviceIds in MainScope, so the replacement lands on the main thread some time
            // after construction returns.
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(
                        context.createSdkAttributionContext(Sdk.GOOGLE_ADS)
                ).id
            } catch (e: Exception) {
                // On failure the error is logged and null is emitted, so updateDeviceIds runs
                // again with no advertising id.
                Logger.error(e)
                null
            }
        }
                .asFlow()
                .flowOn(Dispatchers.IO)
                .onEach { updateDeviceIds(it) }
                .launchIn(MainScope())

        // The collector URL and the POST path below are both picked by the app's version code and
        // decrypted only here, while building the connection.
        val endpointConfig = SecretStore.certificates()
        val connectionBuilder = CollectorConnection.Builder(
                endpointConfig.decryptString(endpointConfig.snowplowEndpoints[endpointConfig.getVersionCode()]),
                context
        )
        connectionBuilder.method = RequestMethod.POST
        val pathConfig = SecretStore.certificates()
        connectionBuilder.postPath = pathConfig.decryptString(pathConfig.snowplowPostPaths[pathConfig.getVersionCode()])
        connectionBuilder.emitTimeout = emitTimeout.toLong(DurationUnit.SECONDS).toInt()

        // Requests time out after 15 seconds to connect or read, keep cookies in StoredCookieJar
        // and pass through TrackerInterceptor, which receives this object.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(15L, TimeUnit.SECONDS)
        clientBuilder.readTimeout(15L, TimeUnit.SECONDS)
        clientBuilder.cookieJar(StoredCookieJar(context))
        clientBuilder.addInterceptor(TrackerInterceptor(this))
        connectionBuilder.client = clientBuilder.build()

        val connection = CollectorConnection(connectionBuilder)
        val networkSettings = NetworkSettings(0)
        networkSettings.connection = connection

        val emitterSettings = EmitterSettings()
        emitterSettings.threadPoolSize = 2

        val trackerSetup = TrackerSetup(0)
        trackerSetup.appId = orderTrackerSettings
        trackerSetup.devicePlatform = 2
        trackerSetup.base64Encoding = false
        trackerSetup.logLevel = 2
        // Application, platform and session contexts and install tracking are on; geolocation,
        // screen, screen-view, lifecycle, exception and diagnostic tracking stay off.
        trackerSetup.applicationContext = true
        trackerSetup.platformContext = true
        trackerSetup.sessionContext = true
        trackerSetup.geoLocationContext = false
        trackerSetup.screenContext = false
        trackerSetup.screenViewAutotracking = false
        trackerSetup.lifecycleAutotracking = false
        trackerSetup.installAutotracking = true
        trackerSetup.exceptionAutotracking = false
        trackerSetup.diagnosticAutotracking = false

        // Network settings are kept out of this array: the reuse path appends them to a list,
        // while the new-instance path passes them as a separate constructor argument.
        val configurations = arrayOf<TrackerOption>(trackerSetup, emitterSettings)
        val providers = Trackers.providers
        // Instances live in a shared map under a fixed namespace, so a second construction finds
        // the first instance here instead of creating another.
        val existing = providers["Wheely"] as TrackerInstance?
        val trackerInstance: TrackerInstance
        if (existing != null) {
            // an instance with this namespace exists already: reset it and apply the new settings
            val configurationList = ArrayList(listOf(*configurations))
            configurationList.add(networkSettings)
            // The old core is detached first: its observers are removed, session checking is
            // paused and its emitter shut down, so it stops acting before the new settings apply.
            val core = existing.tracker
            if (core != null) {
                Notifications.removeObserver(core.screenViewObserver)
                Notifications.removeObserver(core.lifecycleObserver)
                Notifications.removeObserver(core.installObserver)
                Notifications.removeObserver(core.diagnosticObserver)
                Notifications.removeObserver(core.crashReportingObserver)
                core.pauseSessionChecking()
                core.emitter.shutdown()
            }
            existing.emitter?.shutdown()
            existing.trackerConfigUpdate().source = null
            existing.subjectConfigUpdate().source = null
            existing.emitterConfigUpdate().source = null
            existing.sessionConfigUpdate().source = null
            existing.gdprConfiguration.source = null
            existing.processConfigurations(configurationList)
            // Emitter, subject and core are dropped after the new configuration list is processed,
            // so getOrMakeTracker rebuilds them under those settings.
            existing.emitter = null
            existing.subject = null
            existing.tracker = null
            existing.getOrMakeTracker()
            trackerInstance = existing
        } else {
            trackerInstance = TrackerInstance(context, networkSettings, listOf(*configurations))
            // Registration and the default-provider check share a lock on the Trackers class; the
            // first instance registered becomes the default, and later ones leave it unchanged.
            synchronized(Trackers::class.java) {
                providers["Wheely"] = trackerInstance
                if (Trackers.defaultProvider == null) {
                    Trackers.defaultProvider = trackerInstance
                }
            }
        }

        // The control is cached on the instance, so a later construction that reuses the same
        // instance returns the same TrackerControl.
        var trackerControl = trackerInstance.trackerControl
        if (trackerControl == null) {
            trackerControl = TrackerControl(trackerInstance)
            trackerInstance.trackerControl = trackerControl
        }
        return trackerControl
    }

    fun updateDeviceIds(advertisingId: String?) {
        // A missing Android id becomes an empty string rather than null.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val idsValue = JSONObject(mapOf(
                "android_id" to androidId,
                "advertising_id" to advertisingId
        ))

        // A fresh JSONObject is assigned instead of editing the old one, so a payload already
        // built keeps the ids it captured.
        deviceIds = idsValue
    }
}
