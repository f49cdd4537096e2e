/*
 * Lite protocol buffer message with five float fields and an int field, whose shared default
 * instance answers the generated dynamicMethod calls.
 */
package unnamed;

// 프로토 버퍼 생성 객체
public final class ProtoFloatMessage extends LiteMessage implements MessageAccessor {

    private static final ProtoFloatMessage DEFAULT_INSTANCE;

    static {
        // Runs once when the class loads, so the default instance exists and is registered before
        // any method uses it.
        ProtoFloatMessage defaultInstance  = new ProtoFloatMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ProtoFloatMessage.class, defaultInstance);
    }

    private float valueA;

    private float valueB;

    private float valueC;

    private float valueD;

    private float valueE;

    private int flags;

    @Override
    public Object dynamicMethod(int methodToInvoke, LiteMessage argument) {
        // Codes are shifted to start at zero. Code 0 returns byte 1, 2 returns message info over
        // the default instance, 3 a new empty message, 4 a MessageWrapper on the default, 5 the
        // default itself, and any other code null.
        int enumIndex = methodToInvoke - 1;
        if (enumIndex == 0) {
            return (byte) 1;
        } else if (enumIndex == 2) {
            Object[] objects = new Object[]{"", "", "", "", "", ""};
            LiteMessage defaultMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultMessage, "", objects);
        } else if (enumIndex == 3) {
            return new ProtoFloatMessage();
        } else if (enumIndex == 4) {
            return new MessageWrapper(DEFAULT_INSTANCE);
        } else if (enumIndex == 5) {
            return DEFAULT_INSTANCE;
        } else {
            return null;
        }
    }
}
