/*
 * Base ProtoAdapter for g63 enums, using the VARINT field encoding. Each encode writes the
 * constant's value, and each decode reads an Int and maps it back through fromValue, which
 * subclasses supply.
 */
package unnamed

import com.squareup.wire.ProtoAdapter

abstract class EnumAdapter<E : g63> : ProtoAdapter<E> {
    constructor(enumType: Class<E>, identity: E?) : super(
        Bs0.VARINT,
        Qk0.s(enumType),
        aG2.PROTO_3,
        identity,
    )

    /**
     * Return null for unknown numbers; both decode overloads then throw
     * EnumConstantNotFoundException.
     */
    abstract fun fromValue(value: Int): E?

    final override fun encode(writer: na2, value: E) {
        writer.b(value.value)
    }

    final override fun encode(writer: o12, value: E) {
        writer.Z(value.value)
    }

    final override fun decode(reader: h12): E {
        var value = (reader as Cy).a()
        return fromValue(value) ?: throw ProtoAdapter.EnumConstantNotFoundException(value, Code)
    }

    final override fun decode(reader: h21): E {
        val value = reader.e()
        return fromValue(value) ?: throw ProtoAdapter.EnumConstantNotFoundException(value, Code)
    }

    /**
     * The result counts 7-bit groups. For example, 300 has bits above 0x7f but none above 0x3fff,
     * so it gives 2. Negative values have the top bits set and give 5.
     */
    final override fun encodedSize(value: E): Int {
        val varint = value.value
        return when {
            (varint and 0x7f.inv()) == 0 -> 1
            (varint and 0x3fff.inv()) == 0 -> 2
            (varint and 0x1fffff.inv()) == 0 -> 3
            (varint and 0xf0000000.toInt()) == 0 -> 4
            else -> 5
        }
    }
}
