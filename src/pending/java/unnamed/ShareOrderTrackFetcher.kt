/*
 * Fetches an order's tracking and throws on any API errors. On Wd0.C it then checks the result's
 * validation id against the key map stored under keyName before passing its value to AD.h.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiException
import kotlinx.coroutines.withContext

suspend fun ShareOrderKeyInteractor.fetchTrack(orderId: String, keyName: String): List<*> {
    val response = api.fetchOrderTracking(orderId)
    val errors = response.errors
    if (errors != null) {
        throw WheelyApiException.fromErrors(errors)
    }
    return withContext(Wd0.C) {
        val validationMap = keyStore.lookup(keyName)
        val vid = ValidationId.find(response.result, validationMap)
            ?: throw IllegalStateException("no validation_id")
        // The found id must equal the raw result's id, or the fetch throws.
        if (vid.id != response.result.raw.id) throw IllegalStateException("validation failed")
        AD.h(vid.value)
    }
}
