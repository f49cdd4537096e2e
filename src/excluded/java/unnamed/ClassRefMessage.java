/*
 * Generated message type whose dynamicMethod answers numbered requests from the message runtime
 * with an initialization marker, schema info, a new instance, a builder or the shared default. The
 * static block registers that default under the class before any lookup by class.
 */
package unnamed;

public final class ClassRefMessage extends GeneratedMessage implements MessageOr {
    private static final ClassRefMessage DEFAULT_INSTANCE = new ClassRefMessage();
    private Object zbe;
    private int zbd = 0;

    static {
        registerDefaultInstance(ClassRefMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        // Request codes are shifted down by one, so code 1 reaches case 0, and any unknown code
        // yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The schema objects list ListMessage and ItemListMessage3 as classes after the
                // string entries.
                Object[] os = {"", "", ListMessage.class, ItemListMessage3.class};
                ClassRefMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", os);
            case 3:
                return new ClassRefMessage();
            case 4:
                return new ClassRefMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
