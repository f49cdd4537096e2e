/*
 * A lite message type for a tracked event with nested messages, numeric fields, two strings and
 * several message-valued fields. The default instance is built and registered with the base class
 * when the class loads. Its j method answers the base class's operation requests by code, in the
 * same pattern as the other messages.
 */
package unnamed;

public final class TrackedEventMessage extends xr3 implements Xr3 {
    private static final TrackedEventMessage defaultInstance;
    private int bitField;
    private SettingsMessage8 details;
    private long timestamp;
    private int level;
    private EventContextMessage source;
    private MessageField unknownFields = DefaultValues.EMPTY;
    private MessageField extraFields;
    private MessageField sideFields;
    /**
     * Both string fields start as empty strings rather than null.
     */
    private String name = "";
    private MessageField ancillaryFields;
    private String label = "";
    private SettingsOrBuilder tags = Nr3.B;

    static {
        // Registers the default under this class so that lookups by class find it.
        TrackedEventMessage trackedEventMessage = new TrackedEventMessage();
        defaultInstance = trackedEventMessage;
        xr3.f(TrackedEventMessage.class, trackedEventMessage);
    }

    {
        // Runs for every new instance and points all three message fields at one shared empty
        // value, so none starts as null.
        MessageField messageField = DefaultValues.EMPTY;
        this.extraFields = messageField;
        this.sideFields = messageField;
        this.ancillaryFields = messageField;
    }

    @Override
    public final Object j(int i, xr3 message) {
        // The code is shifted down by one. 1 gives the byte 1, 3 the field table, 4 a new message,
        // 5 a builder and 6 the shared default. 2 and any other code give null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new ProtoBuilder3(defaultInstance);
                }
                return new TrackedEventMessage();
            }
            // The class entries in the table name the nested message types used by this message's
            // fields.
            return new fs3(defaultInstance, "", new Object[]{"", "", ProtoDataMessage2.class, "", ScaledMessage.class, "", "", "", "", "", "", "", "", EventItemMessage.class, ""});
        }
        return (byte) 1;
    }
}
