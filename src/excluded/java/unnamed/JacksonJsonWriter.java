/*
 * Writes encoded messages as JSON through a Jackson JsonGenerator opened on the given stream,
 * carrying out Writer2's field and container calls. Each keyed method uses the key's name as the
 * JSON field name, start methods open arrays or objects, and end methods close them, so callers
 * must balance starts and ends in order. Long values go out as JSON strings while ints, doubles
 * and enum numbers go out as JSON numbers. Nested messages are framed as objects and fill
 * themselves by calling back into this same writer.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class JacksonJsonWriter extends Writer2 {
    /**
     * One factory is shared by every writer; Jackson factories are thread-safe once configured,
     * and each instance makes its own generator.
     */
    public static final JsonFactory JSON_FACTORY = new JsonFactory();
    /**
     * All output passes through this generator; nothing is written to the stream directly, so call
     * order here is the order in the JSON.
     */
    public final JsonGenerator generator;

    public JacksonJsonWriter(OutputStream output) throws IOException {
        JsonGenerator gen = JSON_FACTORY.createGenerator(output);
        generator = gen;
    }

    @Override
    public final <T> void writeCodecList(KeyFactory2 key, List<? extends T> items, Codec<T> codec, ReusableBuffer buf) throws IOException {
        generator.writeArrayFieldStart(key.getName());
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            generator.writeStartObject();
            codec.encode(this, item, buf);
            generator.writeEndObject();
        }
        generator.writeEndArray();
    }

    @Override
    public final void writeNestedObjectList(ResourceKey key, List list) throws IOException {
        generator.writeArrayFieldStart(key.getName());
        // The raw list is cast to NestedMessage elements, so an element of another type fails with
        // ClassCastException when it is reached.
        for (NestedMessage item : (List<NestedMessage>) list) {
            writeNestedObject(item);
        }
        generator.writeEndArray();
    }

    @Override
    public final void writeNestedObjectArray(KeyFactory2 key, NestedMessage[] items) throws IOException {
        generator.writeArrayFieldStart(key.getName());
        for (NestedMessage obj : items) {
            writeNestedObject(obj);
        }
        generator.writeEndArray();
    }

    /**
     * Brackets the message's own encode call with object braces, so whatever fields it writes
     * through this writer land inside one JSON object.
     */
    public final void writeNestedObject(NestedMessage nestedMessage) throws IOException {
        generator.writeStartObject();
        nestedMessage.encode(this);
        generator.writeEndObject();
    }

    @Override
    public final void writeIntField(ResourceKey key, int value) throws IOException {
        generator.writeNumberField(key.getName(), value);
    }

    @Override
    public final void writeStringField(ResourceKey key, String value) throws IOException {
        generator.writeStringField(key.getName(), value);
    }

    @Override
    public final void writeBooleanField(ResourceKey key, boolean value) throws IOException {
        generator.writeBooleanField(key.getName(), value);
    }

    @Override
    public final void writeLongField(ResourceKey key, long value) throws IOException {
        // The long goes out as a decimal string, e.g. 9007199254740993 becomes "9007199254740993",
        // so JSON readers that hold numbers as doubles lose no digits.
        generator.writeStringField(key.getName(), Long.toString(value));
    }

    @Override
    public final void writeDoubleField(ResourceKey key, double value) throws IOException {
        generator.writeNumberField(key.getName(), value);
    }

    @Override
    public final void endList() throws IOException {
        // endList, endSequence and endArray all write only an array close, so each must follow a
        // matching array start or the generator rejects it.
        generator.writeEndArray();
    }

    @Override
    public final void endSequence() throws IOException {
        generator.writeEndArray();
    }

    @Override
    public final void writeEnumField(ResourceKey key, EnumValue enumValue) throws IOException {
        // Enums are written by their numeric value from getNumber, not by their name.
        generator.writeNumberField(key.getName(), enumValue.getNumber());
    }

    @Override
    public final void writeLongString(long value) throws IOException {
        // Writes a bare string value with no field name, so it fits only inside an array or right
        // after a field name.
        generator.writeString(Long.toString(value));
    }

    @Override
    public final void startArrayField(ResourceKey key) throws IOException {
        generator.writeArrayFieldStart(key.getName());
    }

    @Override
    public final void writeLongStringField(KeyFactory2 key, long value) throws IOException {
        generator.writeStringField(key.getName(), Long.toString(value));
    }

    @Override
    public final void writeDouble(double value) throws IOException {
        generator.writeNumber(value);
    }

    @Override
    public final void endObject() throws IOException {
        // endObject and endNestedObject both close the innermost open object and must pair with a
        // start of an object.
        generator.writeEndObject();
    }

    @Override
    public final void endArray() throws IOException {
        generator.writeEndArray();
    }

    @Override
    public final void endNestedObject() throws IOException {
        generator.writeEndObject();
    }

    @Override
    public final void writeBinaryField(KeyFactory2 key, byte[] value) throws IOException {
        // Jackson writes the bytes as a Base64 string in this field.
        generator.writeBinaryField(key.getName(), value);
    }

    @Override
    public final void writeNamedStringField(ResourceKey key, String value) throws IOException {
        generator.writeStringField(key.getName(), value);
    }

    @Override
    public final void writeNamedString(KeyFactory2 key, String value, int index, ReusableBuffer buffer) throws IOException {
        // Field name and value are written as two calls, which gives the same output as a single
        // string-field call.
        generator.writeFieldName(key.getName());
        generator.writeString(value);
    }

    @Override
    public final void writeNamedBytesAsString(KeyFactory2 key, byte[] bytes) throws IOException {
        generator.writeFieldName(key.getName());
        // The bytes are decoded as UTF-8 before writing, so the JSON holds readable text; invalid
        // UTF-8 sequences turn into replacement characters.
        generator.writeString(new String(bytes, StandardCharsets.UTF_8));
    }

    @Override
    public final void writeLongAsString(long value) throws IOException {
        generator.writeString(Long.toString(value));
    }

    @Override
    public final void writeSmallIntValue(ResourceKey key, int value) throws IOException {
        generator.writeNumberField(key.getName(), value);
    }

    @Override
    public final void writeRawString(String name, byte[] nameBytes) throws IOException {
        // writeRaw copies the text as-is, with no quoting or escaping, so the caller must pass
        // text that is already valid JSON at this point.
        generator.writeRaw(name);
    }

    @Override
    public final void close() throws IOException {
        // Closing the generator also flushes it and, under Jackson's default settings, closes the
        // underlying output stream.
        generator.close();
    }

    @Override
    public final void startObjectField(KeyFactory2 key, int tag) throws IOException {
        // Opens an object under the key's name; the closing brace comes later from endObject or
        // endNestedObject.
        generator.writeObjectFieldStart(key.getName());
    }

    @Override
    public final void writeIntNumberField(ResourceKey key, int value) throws IOException {
        generator.writeNumberField(key.getName(), value);
    }

    @Override
    public final void startObject(ResourceKey key, int tag) throws IOException {
        // Opens an unnamed object, so this is only valid at the root or inside an array; no field
        // name is written.
        generator.writeStartObject();
    }

    @Override
    public final void startArrayField(ResourceKey key, int tag) throws IOException {
        // Both two-argument array starts behave the same way: they open an array field named by
        // the key.
        generator.writeArrayFieldStart(key.getName());
    }

    @Override
    public final void startArrayField3(ResourceKey key, int tag) throws IOException {
        generator.writeArrayFieldStart(key.getName());
    }
}
