package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName pins the serialized type name, so renaming this class keeps the format.
 */
@Serializable
@SerialName("com.example.commons.antifraud.model.Os")
internal data class Os(
    val name: String,
    val version: String
)
