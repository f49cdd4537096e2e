/*
 * Wraps a LocalDate for serialization through LocalDateSerializer and hands equality, hashing,
 * text and ordering to the wrapped date.
 */
package unnamed

import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable(with = LocalDateSerializer::class)
class SerializableLocalDate(
    val value: LocalDate,
) : Comparable<SerializableLocalDate> {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is SerializableLocalDate && value == other.value)
    }

    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()
    override fun compareTo(other: SerializableLocalDate): Int = value.compareTo(other.value)

    companion object {
        // Built from LocalDate.MIN and MAX, so every other wrapped date sorts between them.
        val MIN = SerializableLocalDate(LocalDate.MIN)
        val MAX = SerializableLocalDate(LocalDate.MAX)
    }

    object Formats {
        @JvmField
        val DEFAULT = LocalDateFormats.lazyFormat.value
    }
}
