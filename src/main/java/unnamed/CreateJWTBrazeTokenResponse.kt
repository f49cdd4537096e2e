/*
 * Serializable response model that carries one token string.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name sets the descriptor name apart from the Kotlin class name.
 */
@Serializable
@SerialName("com.ixratia.app.data.remote.model.CreateJWTBrazeTokenResponse")
data class CreateJWTBrazeTokenResponse(val token: String)
