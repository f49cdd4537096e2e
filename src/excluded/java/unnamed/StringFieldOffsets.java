/*
 * Looks up, through UnsafeHelper, the memory offsets of String's internal value and coder fields.
 * Each offset is -1 when access is unsupported, the field is missing or its type differs. enabled
 * is true only when both offsets were found, so callers should check it before using either
 * offset.
 */
package unnamed;

import java.lang.reflect.Field;

public final class StringFieldOffsets {
    public static final boolean enabled;
    /**
     * Static initializers run in textual order, so this offset is already set when the block below
     * tests it.
     */
    public static final long valueOffset = fieldOffset(byte[].class, "value");
    public static final long coderOffset;
    public static final int version;

    static {
        boolean z;
        coderOffset = fieldOffset(Byte.TYPE, "coder");
        version = UnsafeHelper.getVersion();
        if (valueOffset == -1 || coderOffset == -1) {
            z = false;
        } else {
            z = true;
        }
        enabled = z;
    }

    public static long fieldOffset(Class<?> cls, String str) {
        if (!UnsafeHelper.supported) {
            return -1;
        }
        try {
            Field declaredField = String.class.getDeclaredField(str);
            // On runtimes where value is a char array, or coder is not a byte, the type check
            // gives -1 and enabled ends up false.
            if (declaredField.getType() != cls) {
                return -1;
            }
            return UnsafeHelper.objectFieldOffset(declaredField);
        } catch (Exception unused) {
            return -1;
        }
    }
}
