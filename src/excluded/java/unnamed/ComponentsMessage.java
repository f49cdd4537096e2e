/*
 * Protobuf-lite message with an int state and an Object slot. The static block creates and
 * registers the single default instance, and the schema info built in j lists the message classes
 * ItemListMessage4, ComponentListMessage and ButtonMessage next to its fields.
 */
package unnamed;

public final class ComponentsMessage extends GeneratedMessageLite implements MessageOr {
    private static final ComponentsMessage DEFAULT_INSTANCE;
    private int state = 0;
    private Object componentField;

    static {
        ComponentsMessage componentsMessage = new ComponentsMessage();
        DEFAULT_INSTANCE = componentsMessage;
        GeneratedMessageLite.registerDefaultInstance(ComponentsMessage.class, componentsMessage);
    }

    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        // Subtracts 1 and branches. For example, 1 gives the byte 1, 3 the RawMessageInfo schema,
        // 4 a new empty message, 5 a builder on the default instance and 6 the default instance
        // itself; 2, 7 and any other value give null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return ComponentsMessage.DEFAULT_INSTANCE;
                    }
                    return new ComponentsBuilder(ComponentsMessage.DEFAULT_INSTANCE);
                }
                return new ComponentsMessage();
            }
            Object objectArr[] = new Object[]{"", "", ItemListMessage4.class, ComponentListMessage.class, ButtonMessage.class};
            ComponentsMessage defaultInstance = ComponentsMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objectArr);
        }
        return (byte) 1;
    }
}
