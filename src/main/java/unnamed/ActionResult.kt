package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/** A load's result that also carries the experiment variations fetched with it, or their error. */
interface ActionResult {
    val variations: List<Variation>
    val fetchVariationsError: WheelyApiError?
}
