/*
 * A lite message with a presence bitmask, a repeated field and one nested message. dispatchMethod
 * maps numbers 1 to 6 just as the other messages here do: 1 reports initialized, 3 gives the
 * layout, 4 a fresh message, 5 a ProtoBuilder3 and 6 the shared default; 2 and all others return
 * null.
 */
package unnamed;

public final class ModelInfoMessage extends LiteMessageBase implements LiteMessageContract {
    private static final ModelInfoMessage DEFAULT_INSTANCE;
    private int presenceBits;
    private MessageField entries;
    private IntTripleMessage details;

    static {
        ModelInfoMessage mMModelInfoMessage = new ModelInfoMessage();
        DEFAULT_INSTANCE = mMModelInfoMessage;
        LiteMessageBase.registerDefaultInstance(ModelInfoMessage.class, mMModelInfoMessage);
    }

    /**
     * The constructor sets the repeated field to the empty list, so new instances and the default
     * instance never start with a null list.
     */
    public ModelInfoMessage() {
        this.entries = MessageFieldList.EMPTY;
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
                return new ProtoBuilder3(DEFAULT_INSTANCE);
            }
            return new ModelInfoMessage();
        }
        // ProtoFloatQuadMessage appears in the layout array as the class the schema names for one
        // of the fields.
        Object[] objArr = {"", "", ProtoFloatQuadMessage.class, ""};
        ModelInfoMessage mMModelInfoMessage = DEFAULT_INSTANCE;
        return new MessageLayoutInfo(mMModelInfoMessage, "", objArr);
    }
}
