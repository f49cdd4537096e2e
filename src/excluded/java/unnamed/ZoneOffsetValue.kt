/*
 * Wraps a ZoneOffset so that it is serialized through ZoneOffsetSerializer. Equality, hashing and
 * text all defer to the wrapped offset, so two wrappers of the same offset are equal.
 */
package unnamed

import java.time.ZoneOffset

import kotlinx.serialization.Serializable

@Serializable(with = ZoneOffsetSerializer::class)
class ZoneOffsetValue(val zoneOffset: ZoneOffset) {
    override fun equals(other: Any?): Boolean {
        return other is ZoneOffsetValue && zoneOffset == other.zoneOffset
    }

    override fun hashCode(): Int {
        return zoneOffset.hashCode()
    }

    override fun toString(): String {
        return zoneOffset.toString()
    }

    /**
     * Wraps UTC, whose offset is zero.
     */
    companion object { val ZERO = ZoneOffsetValue(ZoneOffset.UTC) }
}
