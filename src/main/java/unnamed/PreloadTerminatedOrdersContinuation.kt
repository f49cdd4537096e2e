/*
 * Loads the passenger's order history and decrypts each item before returning it.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.decrypt

internal class PreloadTerminatedOrdersContinuation(
    private val interactor: PassengerDataSource,
    private val searchQuery: String?,
    private val query: String
) {
    suspend operator fun invoke(): List<OrderHistoryItem> {
        // The toggle is read on every call.
        val isFeatureEnabled = FeatureToggles.get("recentPlaces").isEnabled
        // With the toggle off, searchQuery is ignored and cityId is passed as null.
        val filter = if (isFeatureEnabled) searchQuery else null
        // Fetches at most 40 entries and decrypts each with the user's private key.
        return interactor.appComponents.passengerV1.fetchOrderHistory(limit = 40, cityId = filter)
            .results.map { it.decrypt(interactor.resources.privateKey(query)) }
    }

}
