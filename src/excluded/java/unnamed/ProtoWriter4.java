/*
 * Adapts a FieldWriter onto a zzjc.cON output by turning each typed field write into a call on
 * that output, with the field number first. Floats and doubles become their raw bit patterns, and
 * signed sint values are ZigZag-mapped before writing. Nested messages and groups are handed to a
 * ProtoSchema, which writes back through the writer linked to the output.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjc;

import java.io.IOException;
import java.nio.charset.Charset;

public final class ProtoWriter4 implements FieldWriter {
    public final zzjc.cON output;

    public ProtoWriter4(zzjc.cON out) {
        // Read so that the charset holder is initialised first.
        Charset charset = ProtoInternal.DEFAULT_CHARSET;
        // A null output fails fast with NullPointerException("output"), before any field is
        // assigned.
        if (out != null) {
            this.output = out;
            // Linking the output back to this writer lets writeMessage and writeGroup pass out.C
            // to schema.writeTo, so nested fields are written through this same writer.
            out.C = this;
            return;
        }
        throw new NullPointerException("output");
    }

    public final void writeBytes(int i, ByteString byteString) throws IOException {
        this.output.M(i, byteString);
    }

    public final void writeFloat(float f, int i) throws IOException {
        // Raw bits keep the exact pattern, NaN payloads included, and the same H call also serves
        // writeFixed32 and writeSFixed32. Note that the float comes before the field number in
        // this signature.
        this.output.H(i, Float.floatToRawIntBits(f));
    }

    public final void writeDouble(int i, double d) throws IOException {
        this.output.J(i, Double.doubleToRawLongBits(d));
    }

    public final void writeFixed32(int i, int i2) throws IOException {
        this.output.H(i, i2);
    }

    public final void writeInt64(int i, long j) throws IOException {
        this.output.R(i, j);
    }

    public final void writeBool(int i, boolean z) throws IOException {
        this.output.N(i, z);
    }

    public final void writeMessage(int i, Object obj, ProtoSchema schema) throws IOException {
        ProtoMessage message = (ProtoMessage) obj;
        zzjc.cON out = this.output;
        // The message's serialized size is computed from the schema and passed on before the
        // schema writes the message body.
        out.U(i, 2);
        out.T(((AbstractProtoMessage) message).getSerializedSize(schema));
        schema.writeTo(message, out.C);
    }

    public final void writeUInt32(int i, int i2) throws IOException {
        this.output.Q(i, i2);
    }

    public final void writeSFixed64(int i, long j) throws IOException {
        this.output.J(i, j);
    }

    public final void writeSFixed32(int i, int i2) throws IOException {
        this.output.H(i, i2);
    }

    public final void writeSInt64(int i, long j) throws IOException {
        // ZigZag maps signed values to unsigned ones so that small magnitudes stay small. For
        // example, 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3.
        long j2 = (j << 1) ^ (j >> 63);
        this.output.R(i, j2);
    }

    public final void writeSInt32Plain(int i, int i2) throws IOException {
        // Unlike writeSInt32, the value is passed on unchanged, without the ZigZag step.
        this.output.V(i, i2);
    }

    public final void writeFixed64(int i, long j) throws IOException {
        this.output.J(i, j);
    }

    public final void writeUInt64(int i, long j) throws IOException {
        this.output.R(i, j);
    }

    public final void writeGroup(int i, Object obj, ProtoSchema schema) throws IOException {
        ProtoMessage message = (ProtoMessage) obj;
        zzjc.cON out = this.output;
        // The field number is paired with 3 before the nested write and 4 after it, which brackets
        // the group body, and no size is written first.
        out.U(i, 3);
        schema.writeTo(message, out.C);
        out.U(i, 4);
    }

    public final void writeSInt32(int i, int i2) throws IOException {
        // This is the 32-bit ZigZag form, where the arithmetic shift by 31 gives all ones for
        // negatives. So -1 becomes 1, 2 becomes 4 and -3 becomes 5.
        int i3 = (i2 << 1) ^ (i2 >> 31);
        this.output.V(i, i3);
    }

    public final void writeInt32(int i, int i2) throws IOException {
        this.output.Q(i, i2);
    }
}
