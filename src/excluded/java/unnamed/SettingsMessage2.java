/*
 * Message type with two bit-field ints and two repeated fields, whose default instance is
 * registered with xr3 when the class loads.
 */
package unnamed;

public final class SettingsMessage2 extends xr3 implements Xr3 {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private int bitField1;
    private MessageField itemsA = DefaultValues.EMPTY;
    /**
     * Initialised from itemsA, so both fields start as one shared empty value.
     */
    private MessageField itemsB = this.itemsA;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        xr3.f(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object j(int i, xr3 message) {

        // i minus one selects: 0 byte 1, 2 a schema naming SettingsEntry, 3 a new instance, 4 a
        // builder, 5 the default, others null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", SettingsEntry.class, "", ""};
                return new fs3(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new GenericMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
