/*
 * A lite message with an enum-like type, a string and two floats behind a presence bitmask.
 * dispatchMethod returns the initialized flag for 1, the layout for 3, a new message for 4, a
 * MessageBuilderLite for 5 and the default for 6; all other numbers return null.
 */
package unnamed;

public final class TextConfigMessage extends LiteMessageBase implements LiteMessageContract {
    private static final TextConfigMessage DEFAULT_INSTANCE;
    private int presenceBits;
    private int type;
    /**
     * The string field starts empty, not null, so readers of a fresh message get "".
     */
    private String text = "";
    private float firstValue;
    private float secondValue;

    static {
        TextConfigMessage textConfigMessage = new TextConfigMessage();
        DEFAULT_INSTANCE = textConfigMessage;
        LiteMessageBase.registerDefaultInstance(TextConfigMessage.class, textConfigMessage);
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
                return new MessageBuilderLite(DEFAULT_INSTANCE);
            }
            return new TextConfigMessage();
        }
        // TextConfigTypeVerifier.INSTANCE closes the layout array and belongs to the type field's
        // schema entry.
        Object[] objArr = {"", "", "", "", "", TextConfigTypeVerifier.INSTANCE};
        TextConfigMessage textConfigMessage = DEFAULT_INSTANCE;
        return new MessageLayoutInfo(textConfigMessage, "", objArr);
    }
}
