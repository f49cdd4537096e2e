/*
 * Sealed text type whose string form is its toText result, serialized by K41 through both the
 * annotation and the companion.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(K41::class)
public sealed class SerializableText : d41() {

    public abstract fun toText(): String

    override fun toString(): String {
        return toText()
    }

    public companion object {
        public fun serializer(): KSerializer<SerializableText> = K41
    }

}
