/*
 * A lite message holding a single repeated field, which starts as the shared empty list.
 * dispatchMethod answers framework requests by number: method 1 reports the message as
 * initialized, 3 gives the field layout, 4 a new instance, 5 a builder and 6 the default instance;
 * any other number, 2 included, returns null.
 */
package unnamed;

public final class ClassListMessage extends LiteMessageBase implements LiteMessageContract {
    private static final ClassListMessage DEFAULT_INSTANCE;
    private MessageField entries = MessageFieldList.EMPTY;

    static {
        // The default instance is registered once, when the class loads, so the lookups in
        // dispatchMethod always see the same object.
        ClassListMessage mMClassListMessage = new ClassListMessage();
        DEFAULT_INSTANCE = mMClassListMessage;
        LiteMessageBase.registerDefaultInstance(ClassListMessage.class, mMClassListMessage);
    }

    @Override
    public final Object dispatchMethod(int method, LiteMessageBase message) {
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ClassListBuilder(DEFAULT_INSTANCE);
            }
            return new ClassListMessage();
        }
        // The layout array pairs opaque strings with MessageWithFields, the element type of the
        // repeated field.
        Object[] objArr = {"", MessageWithFields.class};
        ClassListMessage mMClassListMessage = DEFAULT_INSTANCE;
        return new MessageLayoutInfo(mMClassListMessage, "", objArr);
    }
}
