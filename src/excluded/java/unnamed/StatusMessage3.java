/*
 * Defines a message type with no fields of its own beyond a cached status byte, and passes its
 * default instance to xr3.f when the class loads. Method j returns that byte for request 1. Any
 * request outside the listed cases stores 1 or 0 in the byte, depending on whether xr is non-null,
 * and then returns null.
 */
package unnamed;

public final class StatusMessage3 extends ur3 {
    private static final StatusMessage3 DEFAULT_INSTANCE;
    /**
     * Starts at 2, a value distinct from the 0 and 1 that the default branch writes.
     */
    private byte initialized = 2;

    // Answers the message runtime's requests by operation index.
    @Override
    public final Object j(int i, xr3 xr) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 2:
                // The descriptor gets null instead of an object array.
                return new fs3(DEFAULT_INSTANCE, "", null);
            case 3:
                return new StatusMessage3();
            case 4:
                return new ProtoMessageWrapper(0, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.initialized = xr == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        StatusMessage3 statusMessage3 = new StatusMessage3();
        DEFAULT_INSTANCE = statusMessage3;
        xr3.f(StatusMessage3.class, statusMessage3);
    }
}
