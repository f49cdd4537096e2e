/*
 * Message type with one storage field that starts at the shared yr3.B; its default instance is
 * created once and handed to xr3.f. j answers by operation number: 1 gives byte 1, 3 an fs3 on the
 * default, 4 a new instance, 5 a SettingsProtoBuilder and 6 the default, while anything else gives
 * null.
 */
package unnamed;

public final class SettingsProto extends xr3 implements Xr3 {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField;
    private Cr3 storage = yr3.B;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        xr3.f(SettingsProto.class, settingsProto);
    }

    @Override // unnamed.xr3
    public final Object j(int i, xr3 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
