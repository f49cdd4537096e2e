/*
 * Maps each API error type to the string resource shown for it. The when is exhaustive, so a new
 * type must be mapped here.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.wheely.R

object ErrorMessageMapper {
    @JvmStatic
    fun messageResource(type: WheelyApiError.Type): Int {
        return when (type) {
            WheelyApiError.Type.CONNECTION_ISSUE -> R.string.error_internet_connection
            // Server trouble and malformed JSON share one message.
            WheelyApiError.Type.SERVER_ISSUE -> R.string.location_picker_network_trouble
            WheelyApiError.Type.INVALID_JSON -> R.string.location_picker_network_trouble
            WheelyApiError.Type.SSL_ISSUE -> R.string.error_ssl_connection
            WheelyApiError.Type.UNKNOWN -> R.string.error_common_message_unknown
        }
    }
}
