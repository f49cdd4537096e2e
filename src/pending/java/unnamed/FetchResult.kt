// Pending: RideContextOwner is in no file, and nothing in the build sends it (its only sender, PickupLocationMapper, is
// built by no file); its readers are the pending DeliveryReducer and ResultCallback6.
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/**
 * Either outcome carries the ride context it was fetched for.
 */
sealed class FetchResult : RideContextOwner {
  data class Success(
    override val context:RideContext,
    val response:ErrandServiceOffersResponse
  ) : FetchResult()
  data class Failed(
    override val context:RideContext,
    val error:WheelyApiError
  ) : FetchResult()
}
