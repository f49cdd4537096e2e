/*
 * Writes objects as JSON through an android.util.JsonWriter wrapped around the given Writer. The
 * typed add overloads write a field name followed by a primitive value. add with an Object, and
 * encodeField, pass the value to encodeValue, which picks a JSON shape from the runtime type and
 * recurses for arrays, collections and maps. Class-keyed encoder maps given to the constructor
 * receive this same context, so custom types write their parts back through it. A fallback encoder
 * takes types that no map or built-in rule covers, and the add and value methods return the
 * context itself so calls can be chained.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueObjectEncoderContext implements FieldEncoderContext, ValueEncoderContext {
    public final JsonWriter writer;
    /**
     * Both maps are keyed by the exact runtime class, so a subclass does not match its parent's
     * entry. encodeValue reads valueEncoders as ObjectEncoder3 instances and objectEncoders as
     * ResponseTransformer instances.
     */
    public final HashMap valueEncoders;
    public final HashMap objectEncoders;

    public final FallbackEncoder fallbackEncoder;
    /**
     * When true, a field whose value is null is left out entirely, name included; when false, it
     * is written as a JSON null.
     */
    public final boolean ignoreNullValues;
    public final boolean active;

    public JsonValueObjectEncoderContext(
            Writer writer, HashMap valueEncoders, HashMap objectEncoders,
            FallbackEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.valueEncoders = valueEncoders;
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor field, double value)
            throws IOException {
        String name = field.name;
        checkNotClosed();

        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        // Object values go through encodeField, so null handling and nested encoding apply here,
        // unlike the primitive overloads, which always write both name and value.
        this.encodeField(value, field.name);
        return this;
    }

    @Override
    public final ValueEncoderContext value(String value) throws IOException {
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor field, int value)
            throws IOException {

        String name = field.name;
        checkNotClosed();

        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor field, boolean value)
            throws IOException {
        String name = field.name;
        checkNotClosed();

        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext value(boolean value) throws IOException {
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor field, long value)
            throws IOException {
        String name = field.name;
        checkNotClosed();

        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    /**
     * Checks run in a fixed order: null, Number, arrays, Collection, Map, then the registered
     * encoders, enums and the fallback. A Collection class that also has a registered encoder is
     * therefore still written as a plain array.
     */
    public final JsonValueObjectEncoderContext encodeValue(Object value) throws IOException {

        JsonWriter jsonWriter = this.writer;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        } else if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkNotClosed();
                // A byte array becomes one Base64 string instead of a JSON array; flag 2 is
                // Base64.NO_WRAP, so the string carries no line breaks.
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (value instanceof int[]) {
                int[] ints = (int[]) value;
                for (int index = 0; index < ints.length; ++index) {
                    jsonWriter.value(ints[index]);
                }
            } else if (value instanceof long[]) {
                long[] longs = (long[]) value;
                for (int index = 0; index < longs.length; ++index) {
                    long item = longs[index];
                    checkNotClosed();
                    jsonWriter.value(item);
                }
            } else if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                for (int index = 0; index < doubles.length; ++index) {
                    jsonWriter.value(doubles[index]);
                }
            } else if (value instanceof boolean[]) {
                boolean[] booleans = (boolean[]) value;
                for (int index = 0; index < booleans.length; ++index) {
                    jsonWriter.value(booleans[index]);
                }
            } else if (value instanceof Number[]) {
                Number[] numbers = (Number[]) value;
                for (int index = 0; index < numbers.length; ++index) {
                    this.encodeValue(numbers[index]);
                }
            } else {
                Object[] objects = (Object[]) value;
                for (int index = 0; index < objects.length; ++index) {
                    encodeValue(objects[index]);
                }
            }

            jsonWriter.endArray();
            return this;
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection) value) {
                encodeValue(item);
            }
            jsonWriter.endArray();
            return this;
        } else if (value instanceof Map) {
            Map map = (Map) value;
            jsonWriter.beginObject();
            // Each entry becomes a field of the object through encodeField, so ignoreNullValues
            // also drops map entries whose value is null.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // A non-String key fails this cast and is reported as an EncodingException
                    // naming the key and its class.
                    String name = (String) key;
                    encodeField(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        } else {
            // Encoders from valueEncoders write fields only, so this method wraps their output in
            // braces; those from objectEncoders write the whole value themselves.
            ObjectEncoder3 objectEncoder = (ObjectEncoder3) valueEncoders.get(value.getClass());
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(value, this);
                jsonWriter.endObject();
                return this;
            }
            ResponseTransformer valueEncoder = (ResponseTransformer) objectEncoders.get(value.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(value, this);
                return this;
            } else if (value instanceof Enum) {
                // Enums that implement IntEnum are written as their number; others are written as
                // their constant name, so a constant RED becomes "RED".
                if (value instanceof IntEnum) {
                    int number = ((IntEnum) value).getNumber();
                    checkNotClosed();
                    jsonWriter.value(number);
                } else {
                    String name = ((Enum) value).name();
                    checkNotClosed();
                    jsonWriter.value(name);
                }

                return this;
            } else {
                // Types with no encoder and no built-in rule open an object and are handed to the
                // fallback encoder.
                jsonWriter.beginObject();
                fallbackEncoder.encode(value, this);
                throw null;
            }
        }
    }

    public final JsonValueObjectEncoderContext encodeField(Object value, String name) throws IOException {

        // With ignoreNullValues, a null value writes nothing: field "a" holding null adds no "a"
        // key at all, whereas otherwise it writes "a": null.
        if (ignoreNullValues) {
            if (value != null) {
                checkNotClosed();
                writer.name(name);
                encodeValue(value);
            }
            return this;
        }
        checkNotClosed();
        this.writer.name(name);
        if (value == null) {
            this.writer.nullValue();
        } else {
            encodeValue(value);
        }

        return this;
    }

    /**
     * Guard called before most writes; it throws IllegalStateException once the context is no
     * longer active.
     */
    public final void checkNotClosed() throws IOException {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
