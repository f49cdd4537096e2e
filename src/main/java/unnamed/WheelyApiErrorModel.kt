package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The error body the API sends: an alert (error, error_description) or per-field messages
 * (errors). Written from ErrorParser, WheelyApiError and WheelyApiException, its users.
 */
@Serializable
data class WheelyApiErrorModel(
    val error: String? = null,
    @SerialName("error_description") val errorDescription: String? = null,
    val errors: Map<String, List<String>>? = null,
)

/** A model is not empty when it names at least one field error. */
fun WheelyApiErrorModel.isNotEmpty(): Boolean = !errors.isNullOrEmpty()
