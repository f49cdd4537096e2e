package unnamed

import kotlinx.serialization.Serializable

// Written from its caller (ActivateTokenCoroutine): no file of the first commit holds it. The sign-in token to
// activate and the code sent for it; the field names are a guess (SessionPinBody's "pin").
/** Confirms the phone of a sign-in token with the code sent to it. */
@Serializable
data class ConfirmPhoneBody(
    val token: String,
    val pin: String,
)
