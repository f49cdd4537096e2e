/*
 * A generated lite message with two track fields. A static block creates and registers its default
 * instance, and handleMethod serves requests by code.
 */
package unnamed;

public final class SettingsMessage8 extends LiteMessage implements MessageAccessor {
    private static final SettingsMessage8 DEFAULT_INSTANCE;
    private int bitField;
    private TrackMessage leftTrack;
    private TrackMessage rightTrack;

    static {
        SettingsMessage8 settingsMessage8 = new SettingsMessage8();
        DEFAULT_INSTANCE = settingsMessage8;
        LiteMessage.registerDefaultInstance(SettingsMessage8.class, settingsMessage8);
    }

    @Override // unnamed.LiteMessage
    public final Object handleMethod(int i, LiteMessage message) {
        // Codes shift down by one: 1 gives byte 1, 3 gives schema info with three entries, 4 gives
        // a new instance, 5 gives a ProtoSerializedTypeList over the default and 6 gives the
        // default; any other code gives null.
        int index = i - 1;
        if (index != 0) {
            if (index == 2) {
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            if (index == 3) {
                return new SettingsMessage8();
            }
            if (index == 4) {
                return new ProtoSerializedTypeList(DEFAULT_INSTANCE);
            }
            if (index != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return Byte.valueOf((byte) 1);
    }
}
