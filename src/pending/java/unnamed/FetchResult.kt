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
