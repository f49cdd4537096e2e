/*
 * A lite message with a nested message, a float and an enumerated mode that caches whether it is
 * initialized. dispatchMethod returns the cached byte for request 1. For requests 2 and above 6 it
 * records 1 or 0, depending on whether a message was passed, then returns null. Requests 3 to 6
 * give the layout, a new message, a MessageBuilderImpl and the default.
 */
package unnamed;

public final class SettingsMessage3 extends LiteMessageBase implements LiteMessageContract {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private int presenceBits;
    private ProtoMessageC details;
    private float value;
    private byte memoizedIsInitialized;
    private int mode;

    static {
        SettingsMessage3 settingsMessage3 = new SettingsMessage3();
        DEFAULT_INSTANCE = settingsMessage3;
        LiteMessageBase.registerDefaultInstance(SettingsMessage3.class, settingsMessage3);
    }

    /**
     * A cached flag of 2 means not yet computed, unlike the computed values 0 and 1; mode starts
     * at 2, not 0.
     */
    public SettingsMessage3() {
        this.memoizedIsInitialized = (byte) 2;
        this.mode = 2;
    }

    @Override
    public final Object dispatchMethod(int method, LiteMessageBase message) {
        int ordinal = method - 1;
        if (ordinal == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        // The flag follows the argument: passing null stores 0, passing any
                        // message stores 1.
                        this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            }
            return new SettingsMessage3();
        }
        // SettingsModeVerifier.INSTANCE sits in the layout next to the mode field's entries.
        Object[] objArr = {"", "", SettingsModeVerifier.INSTANCE, "", ""};
        SettingsMessage3 settingsMessage3 = DEFAULT_INSTANCE;
        return new MessageLayoutInfo(settingsMessage3, "", objArr);
    }
}
