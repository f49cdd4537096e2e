/*
 * Singleton text value whose text form is the literal null, serialized through
 * JsonNullValueSerializer.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(with = JsonNullValueSerializer::class)
internal object JsonNullValue : SerializableText() {
    private val NULL_TEXT = "null"
    override fun toText(): String = NULL_TEXT
}
