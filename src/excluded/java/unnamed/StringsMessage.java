/*
 * Generated message with an int count and three strings, each string starting empty, plus a bit
 * field. dynamicMethod serves the runtime's per-class requests.
 */
package unnamed;

public final class StringsMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final StringsMessage DEFAULT_INSTANCE = new StringsMessage();
    private int bitField0_;
    private int count_;
    private String first_ = "";
    private String second_ = "";
    private String third_ = "";

    static {
        // Registers the shared default instance under this class when the class loads.
        GeneratedMessage.registerDefaultInstance(StringsMessage.class, StringsMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final GeneratedMessage arg1) {
        // Dispatch is one-based. 1 always returns the byte 1, 3 schema info, 4 a new instance, 5 a
        // MessageBuilder and 6 the default instance. Any other value, including 2, returns null.
        switch(methodToInvoke - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(StringsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new StringsMessage();
            }
            case 4: {
                return new MessageBuilder(StringsMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return StringsMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }

    }
}
