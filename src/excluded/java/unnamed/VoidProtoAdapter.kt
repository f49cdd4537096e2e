/*
 * Wire adapter for Void, declared as a length-delimited proto2 type. Every operation throws
 * IllegalStateException, so no value can pass through it. It only supplies an adapter where the
 * type system needs one.
 */
package unnamed

import unnamed.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoReader32
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

class VoidProtoAdapter : ProtoAdapter<Void>(
    FieldEncoding.LENGTH_DELIMITED,
    Void::class,
    Syntax.PROTO_2,
    null) {

    /**
     * Both writer overloads throw, for the reverse writer and the forward writer alike, so no Void
     * field is ever written.
     */
    override fun encode(writer: ReverseProtoWriter, value: Void) {
        throw IllegalStateException("Operation not supported.")
    }

    override fun encode(writer: ProtoWriter, value: Void) {
        throw IllegalStateException("Operation not supported.")
    }

    /**
     * Both reader overloads throw too, so reading a Void field fails rather than returning a
     * value.
     */
    override fun decode(reader: ProtoReader32): Void {
        throw IllegalStateException("Operation not supported.")
    }

    override fun decode(reader: ProtoReader): Void {
        throw IllegalStateException("Operation not supported.")
    }

    override fun encodedSize(value: Void): Int {
        throw IllegalStateException("Operation not supported.")
    }
}
