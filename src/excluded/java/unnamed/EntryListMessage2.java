/*
 * Defines a message type with a version, a tag string and an int list, plus a default instance
 * that is registered when the class loads. dynamicMethod serves the runtime's numbered requests
 * for that default, for new instances, a sized wrapper or message info.
 */
package unnamed;

public final class EntryListMessage2 extends
        GeneratedMessage implements
        MessageOrBuilder {
    private static final EntryListMessage2 DEFAULT_INSTANCE = new EntryListMessage2();

    private int bitField0_;

    private int version_;

    private String tag_;

    private IntListField values_;

    static {
        GeneratedMessage.registerDefaultInstance(
                EntryListMessage2.class, DEFAULT_INSTANCE);
    }

    /**
     * tag_ starts empty rather than null, and values_ shares the single IntListDefaults.EMPTY list
     * until it is replaced.
     */
    public EntryListMessage2() {
        tag_ = "";
        values_ = IntListDefaults.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg0) {
        // Method 1 gives the byte 1, 3 message info whose object table ends with the
        // EntryValueType.VERIFIER object, 4 a new instance, 5 a SizedMessageWrapper around the
        // default, 6 the default; 2 and others give null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects =
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                EntryValueType.VERIFIER,
                        };
                String info = "";
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new EntryListMessage2();
            }
            case 4: {
                return new SizedMessageWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
