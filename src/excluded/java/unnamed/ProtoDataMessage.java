/*
 * Declares a lite message type whose fields are private and whose generic operations are answered
 * by dynamicMethod. A single default instance is shared through the static registry.
 */
package unnamed;

public final class ProtoDataMessage extends LiteMessage implements MessageView {

    private static final ProtoDataMessage DEFAULT_INSTANCE;

    private int bitField0;
    private int bitField1;

    private boolean enabledFlag;
    private PrimaryOptions primaryOptions;
    private SecondaryOptions secondaryOptions;
    private ThirdSettings thirdSettings;
    private FourthSettings fourthSettings;
    private FifthSettings fifthSettings;
    private SixthSettings sixthSettings;
    private SeventhSettings seventhSettings;
    private EighthSettings eighthSettings;
    private NinthSettings ninthSettings;
    private ExtraSettings extraSettings;
    private boolean activeFlag;
    private FirstSettings firstSettings;
    private SecondSettings secondSettings;
    private Counter firstCounter;
    private Counter secondCounter;
    private Counter thirdCounter;
    private int memoizedSize = -1;

    @Override
    public final Object dynamicMethod(int task, LiteMessage instance) {
        // Each task number returns one object: 1 the byte value 1, 3 the message layout built from
        // the default instance and the field info array, 4 a fresh empty instance, 5 a builder
        // wrapper around the default instance, and 6 the default instance. Any other number
        // returns null.
        switch (task) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] fields = {"", "", EnumCheck.VERIFIER, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", ""};
                return new MessageLayout(DEFAULT_INSTANCE, "", fields);
            case 4:
                return new ProtoDataMessage();
            case 5:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        // The default instance is created before it is registered, so the registry receives a
        // constructed object. Both steps run once, when the class is loaded.
        DEFAULT_INSTANCE = new ProtoDataMessage();
        LiteMessage.registerDefaultInstance(ProtoDataMessage.class, DEFAULT_INSTANCE);
    }
}
