package unnamed

import android.location.Location
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * The device's location, as the app reads it (LocationProvider2 is the one implementation).
 */
interface LocationProvider {
    /** Whether the GPS provider is enabled: now, then on every provider change. */
    val locationFlow: Flow<Boolean>

    /** The stored fix, if recent enough, then every new fix while collected. */
    val cachedLocationFlow: Flow<Location>

    /** Whether the given provider is enabled. */
    fun registerListener(provider: LocationProviderType): Boolean

    /**
     * The nullable results mean callers must handle having no location.
     */
    fun getLocationAt(maxAge: Duration): Location?
    fun getLastLocation(): Location?
}
