/*
 * Message type with one shared default instance, registered with xr3 when the class loads. Its
 * dispatch method j returns a value chosen by operation number.
 */
package unnamed;

public final class SettingsMessage5 extends xr3 implements Xr3 {
    private static final SettingsMessage5 DEFAULT_INSTANCE;
    private int bitField;
    private HeaderMessage header;
    private SectionMessage lastSection;
    private Er3 entries = es3.B;

    static {
        SettingsMessage5 settingsMessage5 = new SettingsMessage5();
        DEFAULT_INSTANCE = settingsMessage5;
        xr3.f(SettingsMessage5.class, settingsMessage5);
    }

    @Override
    public final Object j(int i, xr3 message) {
        // Shifted to zero base. For example, i=1 gives the byte 1, i=3 the fs3 descriptor, i=4 a
        // new instance, i=5 a Ci3 over the default, and i=6 the default itself. Every other value
        // gives null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", HttpRequest.class, "", ""});
            } else if (i2 == 3) {
                return new SettingsMessage5();
            } else {
                if (i2 == 4) {
                    return new Ci3(DEFAULT_INSTANCE);
                }
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
        } else {
            return (byte) 1;
        }
    }
}
