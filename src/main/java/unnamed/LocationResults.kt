// Written from its callers: LocationResolveInteractor.reverseLocation, DualResultHandler and
// RideCatalogAction (GeocoderResult); HouseRefiner and LocationPickerMiddleware's refine handler
// (RefineResult, launchWithRestart).
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The site found at a point (null when there is none), with the zones around it. */
data class GeocoderResult(
    val point: GeoPoint,
    val location: Place.Site?,
    val zones: List<Zone>?,
)

/**
 * As launchWithStrategy, but a new call cancels the slot's job if it still runs (HouseRefiner: the
 * house number typed last wins).
 */
fun <T> CoroutineScope.launchWithRestart(
    callback: ((kotlin.Result<T>) -> Unit)?,
    slot: JobSlot,
    block: suspend CoroutineScope.() -> T,
) {
    slot.replace { launchReporting(callback, block) }
}

/** The site of an address refined with a house number, with the zones around it. */
data class RefineResult(
    val location: Place.Site,
    val zones: List<Zone>?,
)
