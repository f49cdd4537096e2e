/*
 * A message type whose j method answers by operation code. Code 1 returns the byte 1, code 3
 * returns SchemaInfo over DEFAULT_INSTANCE, code 4 returns a new instance, code 5 returns a
 * SizedMessageWrapper, code 6 returns DEFAULT_INSTANCE, and any other code returns null.
 */
package unnamed;

public final class FlagsMessage extends xr3 implements Xr3 {
    private ProtoMessageType fieldData_;
    private static final FlagsMessage DEFAULT_INSTANCE;

    public FlagsMessage() {
        this.fieldData_ = ProtoByteStrings.EMPTY;
    }

    @Override
    public final Object j(int method, xr3 message) {
        // The switch is on method - 1, so case 0 handles code 1, and code 2 (case 1) falls through
        // to null.
        switch(method - 1) {
        case 0:
            return (byte) 1;
        case 2:
            Object[] objects = new Object[]{""};
            return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new FlagsMessage();
        case 4:
            return new SizedMessageWrapper(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        default:
            return null;
        }
    }

    static {
        xr3.f(FlagsMessage.class, DEFAULT_INSTANCE = new FlagsMessage());
    }
}
