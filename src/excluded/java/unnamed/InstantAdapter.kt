/*
 * Serializes java.time.Instant for Wire as tag 1 epoch seconds and tag 2 nanoseconds, with each
 * field handed to the f and b adapters. Zero fields are neither counted nor written. Both readers
 * loop over tags until -1, keep the last value seen for each tag, skip unknown tags and default
 * absent fields to zero.
 */
package unnamed

import unnamed.FieldEncoding
import com.squareup.wire.ProtoAdapter
import java.time.Instant
import kotlin.reflect.KClass

class InstantAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    options: aG2?,
    defaultValue: Any?,
    syntax: Int,
) : ProtoAdapter<Instant>(fieldEncoding, type, options, defaultValue, syntax) {

    /**
     * Adds the two field sizes, counting 0 for a zero field, so Instant.EPOCH sizes to 0.
     */
    override fun d(value: Instant) =
        (value.epochSecond.takeIf { it != 0L }?.let { f.e(1, it) } ?: 0) +
                (value.nano.takeIf { it != 0 }?.let { b.e(2, it) } ?: 0)

    override fun F(writer: ProtoWriter3, value: Instant) {
        value.epochSecond.takeIf { it != 0L }?.let { f.b(writer, 1, it) }
        value.nano.takeIf { it != 0 }?.let { b.b(writer, 2, it) }
    }

    /**
     * Writes tag 2 before tag 1, the reverse of the order in F.
     */
    override fun B(writer: ProtoWriter2, value: Instant) {
        value.nano.takeIf { it != 0 }?.let { b.c(writer, 2, it) }
        value.epochSecond.takeIf { it != 0L }?.let { f.c(writer, 1, it) }
    }

    override fun L(source: ByteSource): Instant {
        val slice = source as VarintValue
        val size = slice.readInt()
        var epochSecond = 0L
        var nano = 0

        while (true) {
            when (val nextTag = slice.readByte()) {
                -1 -> break
                1 -> epochSecond = f.L(source) as Long
                2 -> nano = b.L(source) as Int
                else -> slice.skip(nextTag)
            }
        }
        slice.readSlice(size)
        // Instant.ofEpochSecond normalizes the nano adjustment, so seconds 5 with nano 1500000000
        // yields 6.5 seconds.
        return Instant.ofEpochSecond(epochSecond, nano.toLong())
    }

    override fun Z(reader: SourceAdapter): Instant {
        val size = reader.readLong()
        var epochSecond = 0L
        var nano = 0

        while (true) {
            when (val nextTag = reader.readInt()) {
                -1 -> break
                1 -> epochSecond = f.Z(reader) as Long
                2 -> nano = b.Z(reader) as Int
                else -> reader.skip(nextTag)
            }
        }
        reader.readSlice(size)
        return Instant.ofEpochSecond(epochSecond, nano.toLong())
    }
}
