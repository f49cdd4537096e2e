package unnamed

import kotlinx.serialization.Serializable

/**
 * The data of a verification answer. No caller reads its fields.
 * Written from its callers (ValidateVerificationResponse): no file of the first commit holds it.
 */
@Serializable
class ValidateVerificationData
