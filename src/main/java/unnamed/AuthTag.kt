/*
 * Serializable tag that says whether a request should be authorized, true by default.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.auth.model.AuthTag")
public data class AuthTag(public val shouldAuthorizeRequest: Boolean = true)
