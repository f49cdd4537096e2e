/*
 * A generated lite message with a name, a metadata message, three repeated fields and a settings
 * message. A static block creates and registers the shared default instance. handleMethod serves
 * schema info, new instances, a wrapper and the default by request code.
 */
package unnamed;

public final class ProfileMessage2 extends LiteMessage implements MessageAccessor {
    private static final ProfileMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private MetadataMessage metadata;
    private String name = "";
    private MessageField entries = DefaultValues.EMPTY;
    private MessageField fragments = DefaultValues.EMPTY;
    private MessageField tags = DefaultValues.EMPTY;
    private Settings4 config;

    static {
        ProfileMessage2 profileMessage2 = new ProfileMessage2();
        DEFAULT_INSTANCE = profileMessage2;
        LiteMessage.registerDefaultInstance(ProfileMessage2.class, profileMessage2);
    }

    @Override // unnamed.LiteMessage
    public final Object handleMethod(int i, LiteMessage message) {
        // Codes shift down by one: 1 gives byte 1, 3 gives schema info, 4 gives a new instance, 5
        // gives a MessageWrapper over the default and 6 gives the default itself; any other code
        // gives null.
        int index = i - 1;
        if (index != 0) {
            if (index == 2) {
                // The schema array has seven entries, the same count as the message's declared
                // fields.
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            }
            if (index == 3) {
                return new ProfileMessage2();
            }
            if (index == 4) {
                return new MessageWrapper(DEFAULT_INSTANCE);
            }
            if (index != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return Byte.valueOf((byte) 1);
    }
}
