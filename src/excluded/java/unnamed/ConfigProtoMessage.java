/*
 * Protobuf-lite style message with three list fields, several scalar and string fields, a byte
 * field and a nested SettingsMessage8. A single default instance is created when the class loads
 * and registered with GeneratedMessage. All lifecycle requests then go through dynamicMethod,
 * which hands back that instance, wraps it in a builder, or uses it to describe the field layout.
 */
package unnamed;

public final class ConfigProtoMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final ConfigProtoMessage DEFAULT_INSTANCE = new ConfigProtoMessage();
    private MessageField groups;
    private MessageField items;
    private MessageField tags;
    private int bitField0;
    private int version = 0;
    private Object payload;
    private ProtoBytes extras = ProtoBytes.EMPTY;
    private SettingsMessage8 source;
    private String name = "";
    private String title = "";
    private String description = "";

    static {
        GeneratedMessage.registerDefaultInstance(ConfigProtoMessage.class, DEFAULT_INSTANCE);
    }

    {
        // The three list fields start out pointing at the same DefaultValues.EMPTY_LIST object
        // until one of them is replaced.
        MessageField messageField = DefaultValues.EMPTY_LIST;
        this.items = messageField;
        MessageField messageField2 = messageField;
        this.groups = messageField2;
        this.tags = messageField2;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage extensionRegistryLite) {
        // The code is shifted down by one, so code 1 lands on case 0 and returns byte 1. Code 3
        // gives schema info, 4 a new message, 5 a ProtoWrapperBuilder over the default, and 6 the
        // default itself; code 2 and any unknown code give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The class literals are read by position among the string slots, so their order
                // has to stay in step with the info string given to RawMessageInfo.
                Object[] objArr = {"", "", "", "", "", "", ConfigItemMessage.class, "", ConfigGroupMessage.class, ConfigTagMessage.class, "", StringSchemaConstants.STRING_SCHEMA, "", StringFieldMessage.class, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConfigProtoMessage();
            case 4:
                return new ProtoWrapperBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
