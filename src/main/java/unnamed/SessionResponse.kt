package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of SessionApi.createSession: the new session, whose id the pin is later sent to.
 * Written from its callers, which read sessionId.
 */
@Serializable
@SerialName("com.ixratia.commons.auth.model.SessionResponse")
data class SessionResponse(
    val session: Session,
) {
    val sessionId: String get() = session.id

    @Serializable
    @SerialName("com.ixratia.commons.auth.model.SessionResponse.Session")
    data class Session(val id: String)
}
