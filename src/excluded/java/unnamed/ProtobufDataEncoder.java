/*
 * Writes objects to an output stream in the protocol buffers wire format, choosing the encoding
 * from each value's runtime type. Each field this class writes itself starts with a tag: the
 * @Protobuf field number shifted left three bits, ORed with the wire type. Encoders for nested
 * objects are handed this instance and write through it. encodeWithEncoder swaps out to measure
 * their length first, so out is the state that every write path shares.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder implements kB1 {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final zs0 keyField;
    public static final r12 mapEntryEncoder;
    public static final zs0 valueField;
    /**
     * One context object reused for every value-encoder call; encodeObject resets its fields
     * before each use.
     */
    public final v12 fieldContext = new v12(this);
    public final HashMap objectEncoders;
    /**
     * Current sink; encodeWithEncoder points it at a counting stream during the measuring pass and
     * then restores it.
     */
    public OutputStream out;
    public final t12 fallbackEncoder;
    public final HashMap valueEncoders;

    static {
        HashMap hashMap = Ka.a(p12.class, new Hk(1));
        keyField = new zs0("key", JL.b(hashMap));
        HashMap hashMap2 = Ka.a(p12.class, new Hk(2));
        valueField = new zs0("value", JL.b(hashMap2));
        mapEntryEncoder = new r12();
    }

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, t12 unsupportedTypeEncoder) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = unsupportedTypeEncoder;
    }

    /**
     * A descriptor without a p12 annotation throws EncodingException instead of producing an
     * untagged value.
     */
    public static int fieldNumber(zs0 fieldDescriptor) {
        p12 protobufAnnotation = fieldDescriptor.Code(p12.class);
        if (protobufAnnotation != null) {
            return ((Hk) protobufAnnotation).C;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final kB1 B(zs0 fieldDescriptor, double d) throws IOException {
        encodeDouble(fieldDescriptor, d, true);
        return this;
    }

    public final void encodeDouble(zs0 fieldDescriptor, double d, boolean z) throws IOException {
        // With z set, 0.0 counts as a default and writes nothing; -0.0 == 0.0 in Java, so negative
        // zero is skipped too.
        if (z && d == 0.0d) {
            return;
        }
        // Wire type 1 is eight fixed little-endian bytes; the Float branch uses wire type 5 with
        // four.
        writeVarint32((fieldNumber(fieldDescriptor) << 3) | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    @Override
    public final kB1 a(zs0 fieldDescriptor, long j) throws IOException {
        // This path has no z flag, so a zero long is always omitted.
        if (j != 0) {
            p12 protobufAnnotation = fieldDescriptor.Code(p12.class);
            if (protobufAnnotation != null) {
                writeVarint32(((Hk) protobufAnnotation).C << 3);
                writeVarint64(j);
            } else {
                throw new EncodingException("Field has no @Protobuf config");
            }
        }
        return this;
    }

    @Override
    public final kB1 C(zs0 fieldDescriptor, Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    /**
     * z means skip a default value. Collection elements and map entries are encoded with it off,
     * so a zero inside a list is still written.
     */
    public final void encodeObject(zs0 fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return;
            }
            // Wire type 2: tag, byte length as a varint, then the bytes. The length counts UTF-8
            // bytes, not chars, so a two-byte character adds 2.
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        // Each element becomes its own repeated field under the same descriptor; an empty
        // collection writes nothing.
        if (obj instanceof Collection) {
            for (Object element : (Collection) obj) {
                encodeObject(fieldDescriptor, element, false);
            }
            return;
        }
        // Each entry becomes a separate length-prefixed nested message written by mapEntryEncoder.
        if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                encodeWithEncoder(mapEntryEncoder, fieldDescriptor, entry, false);
            }
            return;
        }
        if (obj instanceof Double) {
            encodeDouble(fieldDescriptor, ((Double) obj).doubleValue(), z);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (z && floatValue == 0.0f) {
                return;
            }
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        // Any other Number, Integer and Long included, is widened to long and written as a varint,
        // so a negative value takes ten bytes.
        if (obj instanceof Number) {
            long longValue = ((Number) obj).longValue();
            if (z && longValue == 0) {
                return;
            }
            p12 protobufAnnotation = fieldDescriptor.Code(p12.class);
            if (protobufAnnotation != null) {
                writeVarint32(((Hk) protobufAnnotation).C << 3);
                writeVarint64(longValue);
                return;
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
        if (obj instanceof Boolean) {
            encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (z && bArr.length == 0) {
                return;
            }
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
            writeVarint32(bArr.length);
            this.out.write(bArr);
            return;
        }
        // Lookup is by exact class, so a subclass of a registered type falls through to the checks
        // below.
        Class<?> cls = obj.getClass();
        jB1 objectEncoder = (jB1) this.objectEncoders.get(cls);
        if (objectEncoder != null) {
            encodeWithEncoder(objectEncoder, fieldDescriptor, obj, z);
            return;
        }
        Nk0 valueEncoder = (zY2) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // Reset before each call so the value encoder sees this field's descriptor and z flag,
            // not those left by an earlier call.
            v12 valueContext = this.fieldContext;
            valueContext.C = false;
            valueContext.Z = fieldDescriptor;
            valueContext.Code = z;
            valueEncoder.encode(obj, valueContext);
            return;
        }
        // Both branches always pass true, so a value or ordinal of zero is left out even inside a
        // collection.
        if (obj instanceof Y02) {
            encodeInt(fieldDescriptor, ((Y02) obj).B(), true);
        } else if (obj instanceof Enum) {
            encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
        } else {
            // Anything unmatched goes to fallbackEncoder and is still length-prefixed like a
            // nested message.
            encodeWithEncoder(this.fallbackEncoder, fieldDescriptor, obj, z);
        }
    }

    @Override
    public final kB1 F(zs0 fieldDescriptor, int i) throws IOException {
        encodeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final kB1 L(zs0 fieldDescriptor, boolean z) throws IOException {
        encodeInt(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    // Runs the encoder once into a counting stream to get the length prefix, then again for real
    public final void encodeWithEncoder(jB1 objectEncoder, zs0 fieldDescriptor, Object obj, boolean z) throws IOException {
        fe1 countingOutputStream = new fe1();
        countingOutputStream.C = 0L;
        long j;
        try {
            OutputStream outputStream = this.out;
            this.out = countingOutputStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                // Restored in finally so an encoder that throws does not leave later writes going
                // into the counter.
                this.out = outputStream;
            }
            j = countingOutputStream.C;
        } catch (Throwable th) {
            try {
                countingOutputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        countingOutputStream.close();
        // An empty nested message is skipped only when z is set; otherwise a tag and a zero length
        // are written.
        if (z && j == 0) {
            return;
        }
        writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint64(j);
        // The second pass must produce exactly the bytes counted in the first, or the length
        // prefix will not match the payload.
        objectEncoder.encode(obj, this);
    }

    /**
     * Writes seven bits per byte, low group first, setting the high bit while more follow: 300
     * becomes 0xAC 0x02. The unsigned shift makes a negative int take five bytes.
     */
    public final void writeVarint32(int i) throws IOException {
        while ((i & (-128)) != 0) {
            this.out.write((i & 127) | 128);
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    public final void encodeInt(zs0 fieldDescriptor, int i, boolean z) throws IOException {
        // Booleans arrive here as 0 or 1, so false is omitted whenever z is set.
        if (z && i == 0) {
            return;
        }
        p12 protobufAnnotation = fieldDescriptor.Code(p12.class);
        if (protobufAnnotation != null) {
            writeVarint32(((Hk) protobufAnnotation).C << 3);
            writeVarint32(i);
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    /**
     * Same scheme as writeVarint32 over 64 bits, so at most ten bytes.
     */
    public final void writeVarint64(long j) throws IOException {
        while (true) {
            long j2 = (-128) & j;
            OutputStream outputStream = this.out;
            if (j2 == 0) {
                outputStream.write(((int) j) & 127);
                return;
            } else {
                outputStream.write((((int) j) & 127) | 128);
                j >>>= 7;
            }
        }
    }
}
