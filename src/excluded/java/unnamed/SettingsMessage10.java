/*
 * Message type with an int, a nested CueBoxMetrics, a float and a MessageField that starts as
 * DefaultValues.B. The default instance is registered at class load, and j answers numbered
 * requests.
 */
package unnamed;

// Field names are resolved reflectively through the message info, so they keep their names.
public final class SettingsMessage10 extends xr3 implements Xr3 {

    private static final SettingsMessage10 DEFAULT_INSTANCE;

    private int zbd;

    private CueBoxMetrics zbe;

    private float zbg;

    /**
     * Starts as DefaultValues.B rather than null.
     */
    private MessageField zbf = DefaultValues.B;

    static {
        SettingsMessage10 settingsMessage10 = new SettingsMessage10();
        DEFAULT_INSTANCE = settingsMessage10;
        f(SettingsMessage10.class, settingsMessage10);
    }

    public SettingsMessage10() {  }

    @Override
    public final Object j(int method, xr3 base) {
        // Same numbering as the other messages: 1 gives the byte 1, 3 the info (which names
        // sj3.class as one entry), 4 a new instance, 5 a WrappedMessageBuilder2 over the default,
        // and 6 the default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", sj3.class, ""});
            case 3:
                return new SettingsMessage10();
            case 4:
                return new WrappedMessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
