/*
 * Keeps two class-keyed encoder maps. One holds value encoders, seeded in the constructor with
 * String, Boolean and Date encoders; the other holds object encoders added through register. Each
 * put into one map removes the same class from the other, so a class has an entry in at most one
 * map. A shared fallback object encoder and an ignoreNullValues flag, starting false, sit
 * alongside.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonEncoderRegistry implements TypedRegistry {
    public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
    public static final DateEncoder dateEncoder = new DateEncoder();
    public static final FallbackObjectEncoder objectEncoder = new FallbackObjectEncoder();
    public static final StringEncoder stringEncoder = new StringEncoder();
    public final HashMap encoders;
    public final FallbackObjectEncoder fallbackEncoder;
    public boolean ignoreNullValues;
    public final HashMap registeredEncoders;

    public static final class DateEncoder implements ValueEncoder {
        public static final SimpleDateFormat dateFormat;

        /**
         * Writes the date as an ISO-8601 UTC string with milliseconds; for example, epoch 0
         * becomes 1970-01-01T00:00:00.000Z.
         */
        @Override // unnamed.ValueEncoder
        public final void encode(Object value, Object context) throws IOException {
            ((ValueEncoderContext) context).add(dateFormat.format((Date) value));
        }

        static {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            dateFormat = simpleDateFormat;
            // The zone is set once, in the static block, so every format call on this shared
            // formatter renders UTC rather than the device zone.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
    }

    public JsonEncoderRegistry() {
        HashMap map = new HashMap();
        this.registeredEncoders = map;
        HashMap map2 = new HashMap();
        this.encoders = map2;
        FallbackObjectEncoder fallbackObjectEncoder = objectEncoder;
        this.fallbackEncoder = fallbackObjectEncoder;
        this.ignoreNullValues = false;
        map2.put(String.class, stringEncoder);
        // These removes mirror register by keeping a class out of the object-encoder map once it
        // has a value encoder. The map is still empty at this point.
        map.remove(String.class);
        map2.put(Boolean.class, booleanEncoder);
        map.remove(Boolean.class);
        map2.put(Date.class, dateEncoder);
        map.remove(Date.class);
    }

    @Override // unnamed.TypedRegistry
    public final TypedRegistry register(Class cls, ObjectEncoder3 objectEncoder3) {
        this.registeredEncoders.put(cls, objectEncoder3);
        this.encoders.remove(cls);
        // Returns this so that register calls can be chained.
        return this;
    }
}
