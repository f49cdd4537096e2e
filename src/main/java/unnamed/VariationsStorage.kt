// Written from its callers: VariationsFactory (builds VariationsStorage from the context and VariationsFetcher from
// the passenger API and the device info provider for each VariationsInteractor), VariationsInteractor (caches each
// key's variations in prefs; fetches a key's variations with fetcher(key)).
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.first

/** The last fetched variations of each key, kept in their own preferences file. */
class VariationsStorage(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("variations", Context.MODE_PRIVATE)
}

/**
 * Fetches the variations of a key from the passenger API with the device's info. The request is authorized only
 * for the AUTHORIZED key.
 */
class VariationsFetcher(
    private val api: PassengerV1Api,
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    suspend operator fun invoke(key: VariationKey): List<Variation> {
        val deviceInfo = deviceInfoProvider.collectDeviceInfo(false).first()
        return api.fetchVariations(deviceInfo, AuthTag(key == AuthorizationState.AUTHORIZED)).variations
    }
}
