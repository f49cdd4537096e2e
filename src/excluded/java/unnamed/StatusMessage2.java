/*
 * A lite message with a MessageField of entries, a BoundsMessage and a bit field. Its default
 * instance is built and registered in the static block before dynamicMethod can return it.
 */
package unnamed;

public final class StatusMessage2 extends LiteMessage implements LiteMessageOrBuilder {
    /**
     * Starts at the shared DefaultValues.DEFAULT_FIELD rather than null.
     */
    private MessageField entries = DefaultValues.DEFAULT_FIELD;
    private int bitField0;
    private BoundsMessage settings;

    private static final StatusMessage2 DEFAULT_INSTANCE;

    // Dispatches the generated-message operations by their ordinal.
    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        int i2 = i - 1;
        switch (i2) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", PairMessage.class};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new StatusMessage2();
            case 4:
                // Ordinal 5 (case 4) wraps the default instance in a ProtoSerializedTypeList.
                return new ProtoSerializedTypeList(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        StatusMessage2 statusMessage2 = new StatusMessage2();
        DEFAULT_INSTANCE = statusMessage2;
        LiteMessage.registerDefaultInstance(StatusMessage2.class, statusMessage2);
    }
}
