/*
 * Reads and writes Int fields for a Wire ProtoAdapter, with one encode and one decode override for
 * each writer and reader type. Both encode overrides pass non-negative values as Int and widen
 * negative ones to Long before writing, and encodedSize follows the same split.
 */
package unnamed

import unnamed.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import java.io.IOException
import kotlin.reflect.KClass

class Int32ProtoAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax,
    identity: Any?,
    flags: Int,
) : ProtoAdapter<Int>(fieldEncoding, type, syntax, identity, flags) {

    @Throws(IOException::class)
    override fun encode(writer: na2, value: Int) {
        if (value >= 0) {
            writer.b(value)
        } else {
            // Negative values are sign-extended.
            writer.c(value.toLong())
        }
    }

    @Throws(IOException::class)
    override fun encode(writer: o12, value: Int) {
        if (value >= 0) {
            writer.Z(value)
        } else {
            // Negative values are sign-extended.
            writer.L(value.toLong())
        }
    }

    @Throws(IOException::class)
    override fun decode(reader: h12): Int {
        return reader.a()
    }

    @Throws(IOException::class)
    override fun decode(reader: h21): Int {
        return reader.e()
    }

    override fun encodedSize(value: Int): Int {
        return if (value >= 0) {
            // A varint carries 7 bits per byte, so each mask tests whether the value fits in 7,
            // 14, 21 or 28 bits: 300 exceeds 0x7f but not 0x3fff, so it takes 2 bytes; negative
            // values, being sign-extended to 64 bits, take 10.
            when {
                value and (0x7f.inv()) == 0 -> 1
                value and (0x3fff.inv()) == 0 -> 2
                value and (0x001fffff.inv()) == 0 -> 3
                value and (0xfffffff.inv()) == 0 -> 4
                else -> 5
            }
        } else {
            10
        }
    }

}
