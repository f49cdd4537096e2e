/*
 * Pairs fetched variations with the request's API error, if any.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

data class FetchVariationsResult(
    val variations: List<Variation>,
    val requestError: WheelyApiError?
)
