/*
 * Encodes and decodes a dynamic value as a protobuf one-of: null, number, string, boolean, map or
 * list, each under its own field tag through a matching built-in adapter. There are two writer
 * paths. One emits the tag and length before the content; the other emits the content first, then
 * its length and tag. The size method must agree with what both writers emit. A null value is
 * written as a present field, not left out.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import java.io.IOException

class StructValueAdapter(
    encoding: Bs0,
    type: g61,
    syntax: aG2,
    identity: Any?,
    flags: Int,
) : ProtoAdapter<Any?>(encoding, type, syntax, identity, flags) {
    @Throws(IOException::class)
    override fun F(
        writer: o12,
        value: Any?,
    ) {
        // Every number is widened to Double, so an Int 3 and a Double 3.0 produce the same
        // encoding.
        when (value) {
            null -> ProtoAdapter.o.b(writer, NULL_VALUE_TAG, value)
            is Number -> ProtoAdapter.j.b(writer, NUMBER_VALUE_TAG, value.toDouble())
            is String -> ProtoAdapter.l.b(writer, STRING_VALUE_TAG, value)
            is Boolean -> ProtoAdapter.a.b(writer, BOOL_VALUE_TAG, value)
            is Map<*, *> -> ProtoAdapter.m.b(writer, STRUCT_VALUE_TAG, value)
            is List<*> -> ProtoAdapter.n.b(writer, LIST_VALUE_TAG, value)
            else -> throw IllegalArgumentException("unexpected struct value: $value")
        }
    }

    @Throws(IOException::class)
    override fun B(
        writer: na2,
        value: Any?,
    ) {
        when (value) {
            null -> ProtoAdapter.o.c(writer, NULL_VALUE_TAG, value)
            is Number -> ProtoAdapter.j.c(writer, NUMBER_VALUE_TAG, value.toDouble())
            is String -> ProtoAdapter.l.c(writer, STRING_VALUE_TAG, value)
            is Boolean -> ProtoAdapter.a.c(writer, BOOL_VALUE_TAG, value)
            is Map<*, *> -> ProtoAdapter.m.c(writer, STRUCT_VALUE_TAG, value)
            is List<*> -> ProtoAdapter.n.c(writer, LIST_VALUE_TAG, value)
            else -> throw IllegalArgumentException("unexpected struct value: $value")
        }
    }

    @Throws(IOException::class)
    override fun L(reader: h12): Any? {
        var value: Any? = null
        // The token returned here must be passed back to reader.Z after the loop to finish the
        // message.
        val token = reader.B()
        while (true) {
            // Fields are read until F returns -1. If several value fields appear, the last one
            // wins, and unknown tags are skipped.
            when (reader.F()) {
                -1 -> break
                NULL_VALUE_TAG -> {
                    ProtoAdapter.o.L(reader)
                    value = null
                }
                NUMBER_VALUE_TAG -> value = ProtoAdapter.j.L(reader)
                STRING_VALUE_TAG -> value = reader.Code()
                BOOL_VALUE_TAG -> value = ProtoAdapter.a.L(reader)
                STRUCT_VALUE_TAG -> value = ProtoAdapter.m.L(reader)
                LIST_VALUE_TAG -> value = ProtoAdapter.n.L(reader)
                else -> reader.c()
            }
        }
        reader.Z(token)
        return value
    }

    @Throws(IOException::class)
    override fun Z(reader: h21): Any? {
        var value: Any? = null
        // Mirrors the other read method for the second reader type: the token from Z is handed
        // back to L once F returns -1.
        val token = reader.Z()
        while (true) {
            when (reader.F()) {
                -1 -> break
                NULL_VALUE_TAG -> {
                    ProtoAdapter.o.Z(reader)
                    value = null
                }
                NUMBER_VALUE_TAG -> value = ProtoAdapter.j.Z(reader)
                STRING_VALUE_TAG -> value = reader.c()
                BOOL_VALUE_TAG -> value = ProtoAdapter.a.Z(reader)
                STRUCT_VALUE_TAG -> value = ProtoAdapter.m.Z(reader)
                LIST_VALUE_TAG -> value = ProtoAdapter.n.Z(reader)
                else -> reader.h()
            }
        }
        reader.L(token)
        return value
    }

    // A null value is written as an explicit field instead of being skipped.
    @Throws(IOException::class)
    override fun b(
        writer: o12,
        tag: Int,
        value: Any?,
    ) {
        // A null still gets a tag and a length prefix, so the field is present on the wire.
        if (value == null) {
            writer.Code(tag, C)
            writer.Z(d(value))
            F(writer, value)
            return
        }
        super.b(writer, tag, value)
    }

    @Throws(IOException::class)
    override fun c(
        writer: na2,
        tag: Int,
        value: Any?,
    ) {
        if (value == null) {
            // This writer emits bytes in reverse order. The value goes first, its byte count is
            // the position difference, and then the length and tag follow it.
            val start = writer.Code()
            B(writer, value)
            writer.b(writer.Code() - start)
            writer.a(tag, C)
            return
        }
        super.c(writer, tag, value)
    }

    override fun e(
        tag: Int,
        value: Any?,
    ): Int {
        if (value == null) {
            val size = d(value)
            val tagSize = o12.cON.C(tag shl 3)
            // The total is key size plus length-prefix size plus payload, the same three parts b
            // writes for a null.
            return o12.cON.C(size) + tagSize + size
        }
        return super.e(tag, value)
    }

    override fun d(value: Any?): Int {
        return when (value) {
            null -> ProtoAdapter.o.e(NULL_VALUE_TAG, value)
            is Number -> ProtoAdapter.j.e(NUMBER_VALUE_TAG, value.toDouble())
            is String -> ProtoAdapter.l.e(STRING_VALUE_TAG, value)
            is Boolean -> ProtoAdapter.a.e(BOOL_VALUE_TAG, value)
            is Map<*, *> -> ProtoAdapter.m.e(STRUCT_VALUE_TAG, value)
            is List<*> -> ProtoAdapter.n.e(LIST_VALUE_TAG, value)
            else -> throw IllegalArgumentException("unexpected struct value: $value")
        }
    }

    private companion object {
        private const val NULL_VALUE_TAG = 1
        private const val NUMBER_VALUE_TAG = 2
        private const val STRING_VALUE_TAG = 3
        private const val BOOL_VALUE_TAG = 4
        private const val STRUCT_VALUE_TAG = 5
        private const val LIST_VALUE_TAG = 6
    }
}
