/*
 * Encodes objects into protobuf wire format on an output stream, driven by field descriptors that
 * carry a FieldTag with the field number. encodeObject picks how to write a value by its runtime
 * type: strings, bytes, numbers, booleans, collections and maps are handled here, and other types
 * go to registered object encoders, value encoders or the fallback encoder. Nested messages are
 * length-delimited by encoding them twice, once into a counting stream to learn the size and once
 * for real, with the out field swapped and restored around the first pass. Every tag is the field
 * number shifted left by three bits ORed with the wire type, and integers are written as base-128
 * varints.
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

public final class ProtoEncoder6 implements ObjectEncoderContext {
    /**
     * Not final because encodeNested briefly points it at a counting stream; every write method
     * reads it at call time.
     */
    public OutputStream out;
    /**
     * Maps a class to the ObjectEncoder3 used to write that class as a nested message.
     */
    public final HashMap objectEncoders;
    /**
     * Maps a class to a value encoder that writes a single scalar through valueContext.
     */
    public final HashMap valueEncoders;
    /**
     * Used last, for any object no earlier check in encodeObject matched.
     */
    public final UnknownTypeEncoder fallbackEncoder;
    /**
     * One context is reused for every value-encoder call, so encodeObject resets its fields before
     * each use.
     */
    public final ValueEncoderContext3 valueContext = new ValueEncoderContext3(this);
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldDescriptor MAP_KEY_DESCRIPTOR;
    public static final FieldDescriptor MAP_VALUE_DESCRIPTOR;
    public static final MapEncoder MAP_ENCODER;

    public ProtoEncoder6(ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders, UnknownTypeEncoder fallbackEncoder) {
        this.out = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    static {
        // Map entries are written as nested messages with the key in field 1 and the value in
        // field 2.
        HashMap map = DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1));
        MAP_KEY_DESCRIPTOR = new FieldDescriptor("key", ViewHelpers2.convert(map));
        HashMap map2 = DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(2));
        MAP_VALUE_DESCRIPTOR = new FieldDescriptor("value", ViewHelpers2.convert(map2));
        MAP_ENCODER = new MapEncoder(1);
    }

    /**
     * Reads the field number from the descriptor's FieldTag and throws EncodingException when the
     * descriptor has none.
     */
    public static int getFieldNumber(FieldDescriptor extraProperty) {
        MarkerAnnotation annotation = extraProperty.getAnnotation(MarkerAnnotation.class);
        if (annotation != null) {
            return ((FieldTag) annotation).value;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ObjectEncoderContext encodeBooleanValue(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        // true is written as the varint 1; false is skipped as a default value.
        encodeInt(fieldDescriptor, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext encodeDouble(FieldDescriptor fieldDescriptor, double d) throws IOException {
        writeDouble(fieldDescriptor, d, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext encodeIntValue(FieldDescriptor fieldDescriptor, int i) throws IOException {
        encodeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext encodeLong(FieldDescriptor fieldDescriptor, long value) throws IOException {
        // Zero is always skipped here, with no option to keep it.
        if (value != 0) {
            MarkerAnnotation annotation = fieldDescriptor.getAnnotation(MarkerAnnotation.class);
            if (annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            // Wire type 0 (varint), so the tag is just the field number shifted: field 3 gives 24.
            writeVarint32(((FieldTag) annotation).value << 3);
            writeVarint64(value);
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext encodeValue(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    /**
     * When skipDefault is set, 0.0 is left out; because -0.0 == 0.0 in Java, negative zero is left
     * out too.
     */
    public final void writeDouble(FieldDescriptor fieldDescriptor, double d, boolean skipDefault) throws IOException {
        if (skipDefault && d == 0.0d) {
            return;
        }
        // Wire type 1 marks a fixed 64-bit value, e.g. field 2 gives tag (2 << 3) | 1 = 17.
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 1);
        // Protobuf stores fixed-width values little-endian, hence the explicit byte order.
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    public final void encodeInt(FieldDescriptor fieldDescriptor, int i, boolean skipDefault) throws IOException {
        // The field is written unless skipDefault is set and the value is zero.
        if (!skipDefault || i != 0) {
            MarkerAnnotation annotation = fieldDescriptor.getAnnotation(MarkerAnnotation.class);
            if (annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((FieldTag) annotation).value << 3);
            // A negative int is written in five bytes, since the unsigned shift in writeVarint32
            // brings it down to zero after five rounds.
            writeVarint32(i);
        }
    }

    // Encodes the object once into a counting stream to learn its length, then writes it length-delimited.
    public final void encodeNested(ObjectEncoder3 encoder, FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        long length;
        try (LengthCountingOutputStream counter = new LengthCountingOutputStream()) {
            counter.count = 0L;
            OutputStream original = this.out;
            // Every write made by the encoder in this first pass goes only to the counter.
            this.out = counter;
            try {
                encoder.encode(obj, this);
            } finally {
                // Restored in finally so an exception in the first pass cannot leave the encoder
                // writing into the counter.
                this.out = original;
            }
            length = counter.count;
        }
        // An object whose fields all encoded to nothing is dropped entirely when skipDefault is
        // set.
        if (skipDefault && length == 0L) {
            return;
        }
        // Wire type 2 is length-delimited: the tag, then the byte count, then the bytes.
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint64(length);
        // The second pass must produce exactly the bytes counted in the first, so the encoder has
        // to give the same output each time for the same object.
        encoder.encode(obj, this);
    }

    public final void encodeObject(FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        // A null value writes nothing, whatever skipDefault is.
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence sequence = (CharSequence) obj;
            if (skipDefault && sequence.length() == 0) {
                return;
            }
            // Strings are written as UTF-8 bytes preceded by their byte count, not their char
            // count: "é" has length 1 but needs 2 bytes.
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            byte[] bytes = sequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            for (Object item : (Collection) obj) {
                // Each element is written under the same field number as a repeated field, with
                // skipDefault off so zero or empty elements are kept.
                encodeObject(fieldDescriptor, item, false);
            }
            return;
        }
        if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                // Each entry becomes one nested message through MAP_ENCODER, which keeps even an
                // empty entry.
                encodeNested(MAP_ENCODER, fieldDescriptor, entry, false);
            }
            return;
        }
        // Double and Float must be checked before Number, or they would be truncated to longs and
        // written as varints.
        if (obj instanceof Double) {
            writeDouble(fieldDescriptor, (Double) obj, skipDefault);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = (Float) obj;
            if (!skipDefault || floatValue != 0.0f) {
                // Wire type 5 marks a fixed 32-bit value, written as four little-endian bytes.
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return;
        }
        if (obj instanceof Number) {
            // Every other Number, such as Integer, Long, Short or Byte, is widened to long and
            // written as a varint.
            long longValue = ((Number) obj).longValue();
            if (!skipDefault || longValue != 0L) {
                writeVarint32(getFieldNumber(fieldDescriptor) << 3);
                writeVarint64(longValue);
            }
            return;
        }
        if (obj instanceof Boolean) {
            encodeInt(fieldDescriptor, ((Boolean) obj) ? 1 : 0, skipDefault);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (!skipDefault || bytes.length != 0) {
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
                writeVarint32(bytes.length);
                this.out.write(bytes);
            }
            return;
        }
        // The lookup uses the exact runtime class, so a subclass of a registered type does not
        // match and falls through to the later checks.
        ObjectEncoder3 objectEncoder = (ObjectEncoder3) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            encodeNested(objectEncoder, fieldDescriptor, obj, skipDefault);
            return;
        }
        ResponseTransformer valueEncoder = (FieldValueEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // Resets the shared context before handing it to the value encoder, so no field state
            // carries over from an earlier value.
            this.valueContext.hasValue = false;
            this.valueContext.name = fieldDescriptor;
            this.valueContext.skipDefault = skipDefault;
            valueEncoder.encode(obj, this.valueContext);
            return;
        }
        if (obj instanceof ValueSupplier) {
            // ValueSupplier and Enum values always skip zero, whatever skipDefault the caller
            // passed; an Enum is written by its ordinal.
            encodeInt(fieldDescriptor, ((ValueSupplier) obj).getValue(), true);
            return;
        }
        if (obj instanceof Enum) {
            encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
            return;
        }
        // The fallback always goes through encodeNested, so its output is length-delimited under
        // this field.
        encodeNested(this.fallbackEncoder, fieldDescriptor, obj, skipDefault);
    }

    public final void writeVarint32(int i) throws IOException {
        // Emits seven bits per byte with the high bit marking "more follows": 300 becomes 0xAC
        // then 0x02.
        while ((i & (-128)) != 0) {
            this.out.write((i & 0x7f) | 128);
            i >>>= 7;
        }
        this.out.write(i & 0x7f);
    }

    public final void writeVarint64(long j) throws IOException {
        // Same scheme as writeVarint32 for 64-bit values; a negative long takes ten bytes.
        while (((-128) & j) != 0) {
            this.out.write((((int) j) & 0x7f) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 0x7f);
    }
}
