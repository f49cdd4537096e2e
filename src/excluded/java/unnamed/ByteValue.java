/*
 * Builds one ByteValue for each of the 256 byte values when the class loads, keeping the byte and
 * its two-character text side by side. ZERO and ONE are entries 0 and 1 of the same table.
 */
package unnamed;

/**
 * A byte together with its two-character text form; one instance is cached per byte value.
 */
public final class ByteValue {

    public static final ByteValue ZERO;

    public static final ByteValue ONE;

    public static final ByteValue[] CACHE;
    static {
        ByteValue[] cache = new ByteValue[256];
        for (int i = 0; i < 256; i++) {
            int e = i;
            // The cast keeps the low eight bits, so index 200 holds the byte -56, and a byte b is
            // found at CACHE[b & 0xFF].
            cache[e] = new ByteValue((byte) e);
        }
        CACHE = cache;
        ZERO = CACHE[0];
        ONE = CACHE[1];
    }

    public final byte value;
    public final String hex;

    public ByteValue(byte input) {
        final char[] chars = new char[2];
        HexDigits.write(input, chars, 0);
        this.hex = new String(chars);
        this.value = input;
    }

    @Override
    public String toString() {
        return this.hex;
    }
}
