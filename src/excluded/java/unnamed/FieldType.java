/*
 * Enumerates field kinds, each paired with a default value: zero, false, an empty string or an
 * empty byte sequence.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT((float) 0),
    DOUBLE(0D),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(ByteSequence.EMPTY),
    /**
     * ENUM and MESSAGE carry null as their default.
     */
    ENUM(null),
    MESSAGE(null);

    public final Serializable defaultValue;

    /**
     * Instantiates a new type.
     */
    private FieldType(final Serializable defaultValue) {
        this.
                defaultValue = defaultValue;
    }
}
