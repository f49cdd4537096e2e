package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.google.android.gms.location.LocationRequest
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class LocationProvider2(
    context: Context,
    scope: CoroutineScope,
    val interval: Duration,
    val provider: CallbackSwitch,
    val fallback: () -> Location?,
) : LocationProvider {
    /**
     * A null maxAge accepts any location. The age is taken as an absolute value, so a fix stamped
     * ahead of the clock is also checked against maxAge.
     */
    private fun isRecentEnough(location: Location, maxAge: Duration?): Boolean {
        if (maxAge == null) return true

        val age = SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos
        return Math.abs(age) <= maxAge.inWholeNanoseconds
    }

    val appContext: Context = FeatureContext.create(context, ContextFeature.GOOGLE_MAPS)
    val locationClient = FusedLocationClient(
        appContext,
        null,
        FusedLocationClient.LOCATION_API,
        com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS,
        com.google.android.gms.common.api.GoogleApi.Settings.Z,
    )
    /**
     * Requests updates every interval, but no more often than every 300 ms and only after 15 m of
     * movement.
     */
    val locationRequest: LocationRequest = LocationRequest.cON(interval.inWholeMilliseconds).let { builder ->
        builder.Code(100)
        builder.b = true
        val minUpdateIntervalMillis = 300.milliseconds.inWholeMilliseconds
        // The check also accepts -1 as the implicit minimum, so 300 ms passes.
        ArgumentChecks.checkArgument(
            minUpdateIntervalMillis == -1L || minUpdateIntervalMillis >= 0L,
            "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL"
        )
        builder.Z = minUpdateIntervalMillis
        val minUpdateDistanceMeters = 15.0f
        ArgumentChecks.checkArgument(
            minUpdateDistanceMeters >= 0.0f,
            "minUpdateDistanceMeters must be greater than or equal to 0"
        )
        builder.a = minUpdateDistanceMeters
        builder.C()
    }

    val locationState: MutableStateFlow<Location?> = MutableStateFlow(null)
    var state: TaskHandle = EmptyJob

    /**
     * Polls once per second and has no timeout, so it suspends until the check returns 0.
     */
    suspend fun awaitFinePermission() {
        while (ColorStateListLoader.checkSelfPermission(
                appContext, "android.permission.ACCESS_FINE_LOCATION"
            ) != 0
        ) {
            delay(1000L)
        }
    }

    init {
        // Location updates are switched on and off by the number of subscribers of locationState
        val subscriptions = locationState.subscriptionCount
        val counted = TransformedFlow(subscriptions, SubscriptionCountTransform(2, null), 0)
        FlowOps.launch(TransformedFlow(counted, LocationUpdatesSwitch(this, scope, null), 0), scope)
    }

    override val locationFlow: OnStartFlow
        get() {
            // Each read builds a new producer, so every collector gets its own update stream.
            val updates = FlowOps.producer(LocationUpdatesProducer(this, null))
            return OnStartFlow(ProviderFlow(updates, this), LocationFlowStart(this, null))
        }

    override val cachedLocationFlow: OnStartFlow
        get() = OnStartFlow(
            WrappedFlow(FlowOps.withCount(locationState, 1), 0),
            CachedLocationFlowStart(this, null)
        )

    /**
     * Reports whether the source is enabled. FUSED counts as available when any enabled provider
     * exists.
     */
    override fun registerListener(provider: LocationSource): Boolean {
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return when (provider) {
            LocationSource.GPS -> locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            LocationSource.NETWORK -> locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            LocationSource.FUSED -> locationManager.getProviders(true).isNotEmpty()
        }
    }

    /**
     * Returns null when nothing is stored yet or the stored fix is older than maxAge. It never
     * uses fallback.
     */
    override fun getLocationAt(maxAge: Duration): Location? {
        val currentLocation = locationState.value
        return currentLocation
            ?.takeIf { isRecentEnough(it, maxAge) }
    }

    /**
     * Fallback is called only while no location is stored, and its result is not written back to
     * locationState.
     */
    override fun getLastLocation(): Location? {
        val currentLocation = locationState.value
        currentLocation?.let { return@getLastLocation it }
        return fallback()
    }
}
