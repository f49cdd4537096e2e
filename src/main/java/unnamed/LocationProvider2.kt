/*
 * Supplies location from the fused client and keeps the latest fix in a state flow that callers
 * read or collect. Observation runs only while that flow has subscribers, in a job the init block
 * starts and cancels. Readers can filter the stored fix by age or fall back to a supplied lookup,
 * and another flow reports whether GPS is enabled.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LocationProvider2(
    context: Context,
    scope: CoroutineScope,
    val interval: Duration,
    val provider: (Location) -> Any?,
    val fallback: () -> Location?,
) : LocationProvider {
    /**
     * Compares elapsed-realtime clocks, so changes to the wall clock do not shift the age. Because
     * of the absolute value, a fix stamped up to maxAge ahead also passes, and a null maxAge
     * accepts any fix.
     */
    fun isRecentEnough(location: Location, maxAge: Duration?): Boolean {
        if (maxAge == null) return true

        val age = SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos
        return Math.abs(age) <= maxAge.inWholeNanoseconds
    }

    val appContext: Context = context.createSdkAttributionContext(Sdk.GOOGLE_MAPS)
    val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(appContext)
    /**
     * Asks for high-accuracy fixes at the given interval, at most one every 300 ms, and only after
     * moving 15 m.
     */
    val locationRequest: LocationRequest = LocationRequest.Builder(interval.inWholeMilliseconds)
        .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        .setWaitForAccurateLocation(true)
        .setMinUpdateIntervalMillis(300.milliseconds.inWholeMilliseconds)
        .setMinUpdateDistanceMeters(15.0f)
        .build()

    val locationState: MutableStateFlow<Location?> = MutableStateFlow(null)
    /**
     * Job of the running observation; it stays EmptyJob until the first subscriber arrives.
     */
    var state: Job = EmptyJob

    /**
     * Polls every second until fine location permission is granted (a result of 0) and never
     * returns while it stays denied.
     */
    suspend fun awaitFinePermission() {
        while (ContextCompat.checkSelfPermission(
                appContext, "android.permission.ACCESS_FINE_LOCATION"
            ) != 0
        ) {
            delay(1000L)
        }
    }

    /**
     * Must come after locationState and state, since initializers run in order. Because of
     * distinctUntilChanged, only the 0-to-1 and 1-to-0 subscriber transitions launch or cancel a
     * job.
     */
    init {
        // Location updates are switched on and off by the number of subscribers of locationState:
        // observing starts with the first subscriber and stops when the last one leaves.
        locationState.subscriptionCount
            .map { it > 0 }
            .distinctUntilChanged()
            .onEach { active ->
                if (active) {
                    state = scope.launch { startObservingLocation() }
                } else {
                    state.cancel()
                }
            }
            .launchIn(scope)
    }

    /**
     * Whether the GPS provider is enabled: the current answer first, then a new one on every
     * provider change. Each read builds a new producer, so every collector gets its own stream.
     */
    override val locationFlow: Flow<Boolean>
        get() = callbackFlow<Unit> { providerEnabledFlow(this@LocationProvider2) }
            .map { registerListener(LocationProviderType.GPS) }
            .onStart { emit(registerListener(LocationProviderType.GPS)) }

    /**
     * The stored fix first, if it is recent enough, then every new fix while collected.
     */
    override val cachedLocationFlow: Flow<Location>
        get() = locationState.drop(1).filterNotNull()
            .onStart { emitRecentLocation(this@LocationProvider2) }

    /**
     * Registers nothing. It only asks LocationManager whether GPS or NETWORK is enabled, and for
     * FUSED whether any provider is enabled.
     */
    override fun registerListener(provider: LocationProviderType): Boolean {
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return when (provider) {
            LocationProviderType.GPS -> locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            LocationProviderType.NETWORK -> locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            LocationProviderType.FUSED -> locationManager.getProviders(true).isNotEmpty()
        }
    }

    /**
     * Returns the stored fix only when its age is within maxAge and null otherwise, without
     * requesting a new fix.
     */
    override fun getLocationAt(maxAge: Duration): Location? {
        return locationState.value
            ?.takeIf { isRecentEnough(it, maxAge) }
    }

    /**
     * Prefers the stored fix even when it is old, and calls fallback only when no fix has arrived
     * yet.
     */
    override fun getLastLocation(): Location? {
        val currentLocation = locationState.value
        currentLocation?.let { return@getLastLocation it }
        return fallback()
    }
}
