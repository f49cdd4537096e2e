/*
 * Serializes values into a protobuf-style wire format: most field writers emit the field's tag as
 * a varint, then the value as a varint, as fixed-width little-endian bytes or as a length-prefixed
 * byte block, while the raw writers omit the tag. All bytes go through one Constants.Output buffer
 * kept per thread, and strings turned into bytes are memoized in a per-thread map. The message,
 * list and map begin/end hooks write nothing, so structure is carried only by tags and by markers
 * that schemas write. close must run to push buffered bytes to the stream and to empty the string
 * cache.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProtoStreamWriter extends Writer2 {
    /**
     * Shared by every writer on the same thread; entries stay until close clears them.
     */
    public static final ThreadLocal<Map<String, byte[]>> threadBytesCache = new ThreadLocal<>();
    public final Constants.Output output;
    public final Map<String, byte[]> stringBytesCache;

    /**
     * Reuses the thread's buffer when one exists: rebinding the stream and zeroing position drops
     * any bytes an earlier writer on this thread left unflushed, so that writer must be closed
     * before a new one is made.
     */
    public ProtoStreamWriter(OutputStream outputStream) {
        ThreadLocal<Constants.Output> threadLocal = Constants.outputCache;
        Constants.Output output = threadLocal.get();
        if (output == null) {
            output = new Constants.Output(Constants.DEFAULT_BUFFER);
            output.outputStream = outputStream;
            threadLocal.set(output);
        } else {
            output.outputStream = outputStream;
            output.position = 0;
        }
        this.output = output;
        ThreadLocal<Map<String, byte[]>> threadLocal2 = threadBytesCache;
        Map<String, byte[]> map = threadLocal2.get();
        if (map == null) {
            map = new HashMap<>();
            threadLocal2.set(map);
        }
        this.stringBytesCache = map;
    }

    @Override
    public final void writeString(FieldRef field, String s, int encodedLength, WriteContext context) throws IOException {
        int tag = field.tag();
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        output.writeVarint32(encodedLength);
        WriteContext.Config config = WriterDefaults.CONFIG;
        // Single-byte strings whose length matches the encoded length are copied from their backing array
        if (!context.rawStrings || !StringInternals.AVAILABLE || s.length() != encodedLength || FieldAccess.readInt(StringInternals.CODER, s) != 0) {
            int length = s.length();
            int i;
            // ASCII prefix at one byte per char; the loop stops at the first char at or above 0x80
            // and leaves i there for the general loop.
            for (i = 0; i < length; i++) {
                char charAt = s.charAt(i);
                if (charAt >= '\u0080') {
                    break;
                }
                output.writeByte((byte) charAt);
            }
            if (i == length) {
                return;
            }
            // Manual UTF-8 encoding of the remaining characters
            for (; i < length; i++) {
                char charAt = s.charAt(i);
                if (charAt < '\u0080') {
                    output.writeByte((byte) charAt);
                } else if (charAt < '\u0800') {
                    // Only the low 8 bits survive the byte cast, so 0x3c0 acts as the 0xC0 lead;
                    // for 'é' (0xE9), 0xE9>>>6 is 3, giving 0xC3, then 0x29|0x80 gives 0xA9.
                    output.writeByte((byte) (charAt >>> 6 | 0x3c0));
                    output.writeByte((byte) (charAt & 0x3f | 0x80));
                } else if (!Character.isSurrogate(charAt)) {
                    // The rest of the BMP takes three bytes, and 0x1e0 keeps 0xE0 after the cast;
                    // e.g. '€' (0x20AC) becomes E2 82 AC.
                    output.writeByte((byte) (charAt >>> 12 | 0x1e0));
                    output.writeByte((byte) (charAt >>> 6 & 0x3f | 0x80));
                    output.writeByte((byte) (charAt & 0x3f | 0x80));
                } else {
                    // A high surrogate followed by a low one gives a supplementary code point,
                    // written as four bytes, and i++ skips the low half; a lone surrogate leaves
                    // codePointAt equal to the char and is written as '?' (63).
                    int codePointAt = Character.codePointAt(s, i);
                    if (codePointAt != charAt) {
                        output.writeByte((byte) (codePointAt >>> 18 | 0xf0));
                        output.writeByte((byte) (codePointAt >>> 12 & 0x3f | 0x80));
                        output.writeByte((byte) (codePointAt >>> 6 & 0x3f | 0x80));
                        output.writeByte((byte) (codePointAt & 0x3f | 0x80));
                        i++;
                    } else {
                        output.writeByte((byte) 63);
                    }
                }
            }
            return;
        }
        // Reads the String's internal value array through field access, so the bytes are written
        // without a per-char loop.
        byte[] bytes = (byte[]) FieldAccess.read(StringInternals.VALUE, s);
        output.writeRaw(bytes.length, bytes);
    }

    @Override
    public final void writeByteArray(FieldRef field, byte[] bytes) throws IOException {
        writeBytes(field, bytes);
    }

    @Override
    public final void writeCachedString(FieldInfo field, String s) throws IOException {
        // The mapper's bytes for s are cached for this thread, so a repeated string is converted
        // only once until close.
        BytesLambda mapper = new BytesLambda(1);
        writeBytes(field, this.stringBytesCache.computeIfAbsent(s, mapper));
    }

    @Override
    public final void writeDecoded32(FieldInfo field, String s, WriteContext context) throws IOException {
        Map<String, byte[]> map = this.stringBytesCache;
        byte[] bytes = map.get(s);
        if (bytes == null) {
            // On a cache miss, a buffer taken from the context's pool is filled from s and cached,
            // so later writes of the same s on this thread reuse it without taking another buffer.
            bytes = context.longBuffers.take();
            TextCodec.decodeInto(s, bytes, 32);
            map.put(s, bytes);
        }
        writeBytes(field, bytes);
    }

    /**
     * Writes only the value, with no field tag, for callers that frame it themselves.
     */
    @Override
    public final void writeRawVarint64(long value) throws IOException {
        this.output.writeVarint64(value);
    }

    @Override
    public final void writeInt32(FieldInfo field, int value) throws IOException {
        int tag = field.tag;
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        output.writeVarint32(value);
    }

    @Override
    public final void writeBool(FieldInfo field, boolean value) throws IOException {
        int tag = field.tag;
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        // A boolean is one byte, 0 or 1, which is also its one-byte varint form.
        output.writeByte((byte) (value ? 1 : 0));
    }

    @Override
    public final void writeBytes(FieldRef field, byte[] bytes) throws IOException {
        int tag = field.tag();
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        int length = bytes.length;
        output.writeVarint32(length);
        output.writeRaw(length, bytes);
    }

    @Override
    public final void writeDouble(FieldInfo field, double value) throws IOException {
        int tag = field.tag;
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        // Raw bits keep the exact NaN payload rather than collapsing every NaN into one canonical
        // value.
        output.writeFixed64(Double.doubleToRawLongBits(value));
    }

    @Override
    public final <T> void writeObjectList(FieldRef field, List<? extends T> list, Schema<T> schema, WriteContext context) throws IOException {
        // Each element is preceded by the field tag and context.objectMarker() as a varint; the
        // schema then writes the element's fields with no length prefix and no end marker.
        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            writeUInt32(field, context.objectMarker());
            schema.write(this, item, context);
        }
    }

    @Override
    public final void writeRawDouble(double value) throws IOException {
        Constants.Output output = this.output;
        output.getClass();
        output.writeFixed64(Double.doubleToRawLongBits(value));
    }

    @Override
    public final void beginMessage() {}

    @Override
    public final void endMessage() {}

    @Override
    public final void beginList() {}

    @Override
    public final void close() throws IOException {
        try {
            Constants.Output output = this.output;
            // Flushes only when the buffer holds bytes; the OutputStream itself is not closed
            // here.
            if (output.position > 0) {
                output.flush();
            }
            // Reached only after a successful flush, so a failing flush leaves the string cache
            // filled.
            this.stringBytesCache.clear();
            return;
        } catch (IOException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final void endList() {}

    @Override
    public final void beginMap() {}

    @Override
    public final void writeValueList(FieldInfo field, List list) throws IOException {
        for (Writable value : (List<Writable>) list) {
            writeValue(field, value);
        }
    }

    @Override
    public final void writeEnum(FieldInfo field, EnumValue enumValue) throws IOException {
        int tag = field.tag;
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        int number = enumValue.number;
        // A negative enum number goes out as a 64-bit varint of the sign-extended value, e.g. -1
        // as the varint of 0xFFFFFFFFFFFFFFFF.
        if (number >= 0) {
            output.writeVarint32(number);
        } else {
            output.writeVarint64(number);
        }
    }

    @Override
    public final void writeFixed32(FieldInfo field, int value) throws IOException {
        int tag = field.tag;
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        // Reserves all four bytes first so the direct buffer indexing below stays in bounds; the
        // least significant byte goes first, so 0x12345678 is written as 78 56 34 12.
        output.ensureCapacity(4);
        int start = output.position;
        int second = output.position = start + 1;
        byte[] buffer = output.buffer;
        buffer[start] = (byte) (value & 0xff);
        int third = output.position = start + 2;
        buffer[second] = (byte) (value >> 8 & 0xff);
        int fourth = output.position = start + 3;
        buffer[third] = (byte) (value >> 16 & 0xff);
        output.position = start + 4;
        buffer[fourth] = (byte) (value >> 24 & 0xff);
    }

    @Override
    public final void writeFixed64(FieldRef field, long value) throws IOException {
        int tag = field.tag();
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        output.writeFixed64(value);
    }

    @Override
    public final void writeValueArray(FieldRef field, Writable[] values) throws IOException {
        for (Writable value : values) {
            writeValue(field, value);
        }
    }

    @Override
    public final void writeRawFixed64(long value) throws IOException {
        this.output.writeFixed64(value);
    }

    @Override
    public final void writeUInt64(FieldInfo field, long value) throws IOException {
        int tag = field.tag;
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        output.writeVarint64(value);
    }

    @Override
    public final void writeSInt32(FieldInfo field, int value) throws IOException {
        int tag = field.tag;
        Constants.Output output = this.output;
        // The value after the tag maps -1 to 1, 1 to 2 and -2 to 3: for -1, -1<<1 is -2, -1>>31 is
        // -1, and -2^-1 is 1.
        output.writeVarint32(tag);
        // ZigZag encoding
        output.writeVarint32(value << 1 ^ value >> 31);
    }

    @Override
    public final void writeRawBytes(String s, byte[] bytes) throws IOException {
        // The string argument is ignored; only the bytes are written, with no tag or length.
        Constants.Output output = this.output;
        output.getClass();
        output.writeRaw(bytes.length, bytes);
    }

    @Override
    public final void writeEncodedString(FieldInfo field, String s) throws IOException {
        // The mapper's bytes for s are cached per thread in the same map as the other string
        // writers, which close empties.
        StringBytesLambda mapper = new StringBytesLambda();
        writeBytes(field, this.stringBytesCache.computeIfAbsent(s, mapper));
    }

    @Override
    public final void writeDecoded16(FieldInfo field, String s, WriteContext context) throws IOException {
        Map<String, byte[]> map = this.stringBytesCache;
        byte[] bytes = map.get(s);
        if (bytes == null) {
            bytes = context.shortBuffers.take();
            TextCodec.decodeInto(s, bytes, 16);
            map.put(s, bytes);
        }
        writeBytes(field, bytes);
    }

    @Override
    public final void writeUInt32(FieldRef field, int value) throws IOException {
        int tag = field.tag();
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        output.writeVarint32(value);
    }

    /**
     * Nothing is written, so a null field is simply absent from the output.
     */
    @Override
    public final void writeNull(FieldInfo field) {}

    @Override
    public final void writeSize(FieldInfo field, int value) throws IOException {
        writeUInt32(field, value);
    }

    @Override
    public final void writeBitCount(FieldInfo field, int value) throws IOException {
        int tag = field.tag;
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        // The value is multiplied by 8 before encoding, e.g. 3 becomes 24; inputs above 268435455
        // overflow int and wrap.
        output.writeVarint32(8 * value);
    }

    @Override
    public final void writeVarint(FieldInfo field, int value) throws IOException {
        int tag = field.tag;
        Constants.Output output = this.output;
        output.writeVarint32(tag);
        output.writeVarint32(value);
    }
}
