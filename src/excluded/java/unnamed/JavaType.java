/*
 * Lists value kinds, each paired with a boxed default such as zero, false, an empty string or
 * ByteString.EMPTY; ENUM and MESSAGE carry null.
 */
package unnamed;

public enum JavaType {
    INT(Integer.valueOf(0)),

    LONG(Long.valueOf(0L)),

    FLOAT(Float.valueOf(0F)),

    DOUBLE(Double.valueOf(0D)),

    BOOLEAN(Boolean.valueOf(false)),

    STRING(""),

    BYTE_STRING(ByteString.EMPTY),

    ENUM(null),

    MESSAGE(null);

    public final Object defaultValue;

    private JavaType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
