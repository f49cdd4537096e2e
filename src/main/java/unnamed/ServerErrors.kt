/*
 * Serializable holder for a nullable list of ServerError entries.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.model.ServerErrors")
data class ServerErrors(val errors: List<ServerError>?)
