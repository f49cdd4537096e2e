/*
 * Holds an event's name, timestamp and a private copy of its parameter map, and gives the event
 * value equality, hashing, copying and a readable string form. The static coerceValue picks how a
 * value is converted from its key and the type of a second value, and uses no instance state.
 */
package unnamed;

import java.util.HashMap;

/**
 * Internal SDK representation of an event.
 */
public final class AnalyticsEvent2 {
    /**
     * For keys in this set, coerceValue rounds a Double value to a whole number before any other
     * rule is tried.
     */
    public static final com.google.common.collect.ImmutableSet<String> RESERVED_KEYS = com.google.common.collect.ImmutableSet.z(3, "", "_err", "");
    public String name;
    public final HashMap params;
    public final long timestamp;

    public AnalyticsEvent2(String str, long j, HashMap hashMap) {
        this.name = str;
        this.timestamp = j;
        // The caller's entries are copied into a new map, so later changes to that map do not show
        // up here; a null map leaves params empty.
        HashMap hashMap2 = new HashMap();
        this.params = hashMap2;
        if (hashMap != null) {
            hashMap2.putAll(hashMap);
        }
    }

    /**
     * Rules run in order. A reserved key with a Double second value gives a rounded Long ("_err"
     * with 2.6 gives 3). Any other underscore key keeps a non-null, non-String first value, and
     * otherwise takes the second. For all other keys the first value's type decides: Double keeps
     * the second value, Long rounds it (4L with 2.6 gives 3), and String turns it into a string.
     */
    public static Object coerceValue(String str, Object obj, Object obj2) {
        if (RESERVED_KEYS.contains(str) && (obj2 instanceof Double)) {
            return Math.round(((Double) obj2).doubleValue());
        }
        if (str.startsWith("_")) {
            return obj instanceof String ? obj2 : obj != null ? obj : obj2;
        }
        if (obj instanceof Double) {
            return obj2;
        }
        if (obj instanceof Long) {
            return Long.valueOf(Math.round(((Double) obj2).doubleValue()));
        }
        return obj instanceof String ? obj2.toString() : obj2;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new AnalyticsEvent2(this.name, this.timestamp, new HashMap(this.params));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsEvent2)) {
            return false;
        }
        AnalyticsEvent2 analyticsEvent2 = (AnalyticsEvent2) obj;
        return this.timestamp == analyticsEvent2.timestamp && this.name.equals(analyticsEvent2.name) && this.params.equals(analyticsEvent2.params);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        long j = this.timestamp;
        return this.params.hashCode() + ((((int) (j ^ (j >>> 32))) + hashCode) * 31);
    }

    @Override
    public final String toString() {
        String str = this.name;
        String valueOf = String.valueOf(this.params);
        StringBuilder sb = new StringBuilder("Event{name='");
        sb.append(str);
        sb.append("', timestamp=");
        sb.append(this.timestamp);
        sb.append(", params=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }
}
