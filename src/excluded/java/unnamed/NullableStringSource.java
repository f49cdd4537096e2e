/*
 * Read-only view of a record exposing its kind, attributes, extras, counts, timestamp, name, size,
 * priority and a deprecated nullable value.
 */
package unnamed;

import java.util.Objects;

public interface NullableStringSource {
    FlagHolder getKind();

    AttributeMap getAttributes();

    Resource getExtras();

    int getFlags();

    int getCount();

    long getTimestamp();

    @Deprecated
    NullableValue getLegacyValue();

    String getName();

    long getSize();

    /**
     * Returns null when the legacy value's kind is EMPTY; otherwise wraps its string in a
     * StateValue, and a null string under a non-EMPTY kind throws NullPointerException.
     */
    default StateValueHolder<?> asOptional() {
        NullableValue legacyValue = getLegacyValue();
        if (legacyValue.getKind() == NullableValue.Kind.EMPTY) {
            return null;
        }
        String value = legacyValue.getValue();
        Objects.requireNonNull(value, "value must not be null");
        return new StateValue(value);
    }

    SpanData getPriority();
}
