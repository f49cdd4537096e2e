/*
 * Single-field message whose elements start as ProtoByteStrings.EMPTY; j answers the same
 * one-based request codes with an if-chain instead of a switch.
 */
package unnamed;

public final class ListMessage extends xr3 implements Xr3 {
    private static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    private ProtoMessageType elements = ProtoByteStrings.EMPTY;

    static {
        xr3.f(ListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int i, xr3 xr) {
        // After the shift, 0 returns the byte 1, 2 the schema, 3 a new instance, 4 a
        // ProtoCopyHelper over the default and 5 the default; 1 and any other value fall through
        // to null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new fs3(DEFAULT_INSTANCE, "", new Object[]{""});
        }
        if (i2 == 3) {
            return new ListMessage();
        }
        if (i2 == 4) {
            return new ProtoCopyHelper(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
