/*
 * Defines a message type with two booleans, five ints, a list and a nested ProtoSettingsBlock. Its
 * default instance is built and passed to xr3.f when the class loads. Method j serves numbered
 * requests with a byte, a descriptor built from that instance, a fresh instance, a
 * ProtoCopyHelper, or the instance itself.
 */
package unnamed;

public final class PreferenceMessage extends xr3 implements Xr3 {
    private static final PreferenceMessage DEFAULT_INSTANCE;
    private boolean enabled;
    private boolean flagged;
    private int intField1;
    private int intField2;
    private int intField3;
    private int intField4;
    private Er3 items = es3.B;
    private ProtoSettingsBlock nestedMessage;
    /**
     * Unlike the other ints, this one starts at 1, so new instances and the default instance both
     * begin with 1.
     */
    private int intField5 = 1;

    // Answers the message runtime's requests by operation index.
    @Override
    public final Object j(int i, xr3 xr) {
        // Shifting by one maps request 1 to case 0. Request 2 and indexes outside 1 to 6 return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoMessage6.class, "", "", "", "", "", ""});
            case 3:
                return new PreferenceMessage();
            case 4:
                return new ProtoCopyHelper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        PreferenceMessage preferenceMessage = new PreferenceMessage();
        DEFAULT_INSTANCE = preferenceMessage;
        xr3.f(PreferenceMessage.class, preferenceMessage);
    }
}
