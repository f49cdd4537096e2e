/*
 * Error codes for card creation, read and written under the snake_case names set by each
 * SerialName.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The enum itself is serialized under a fully qualified name.
 */
@Serializable
@SerialName("com.example.app.data.remote.model.cards.CreateCardErrorCode")
public enum class CreateCardErrorCode {
    @SerialName("cancelled_by_user")
    CANCELLED_BY_USER,

    @SerialName("three_ds_failed")
    THREE_DS_FAILED,

    @SerialName("tokenization_failed")
    TOKENIZATION_FAILED,

    @SerialName("gateway_not_supported")
    GATEWAY_NOT_SUPPORTED;

    private constructor()
}
