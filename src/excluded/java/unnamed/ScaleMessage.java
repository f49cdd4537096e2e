/*
 * A lite message holding a float and a long behind a presence bitmask. dispatchMethod serves
 * framework requests by number (1 initialized flag, 3 layout, 4 new message, 5 ProtoBridge
 * builder, 6 default instance), and every other number returns null.
 */
package unnamed;

public final class ScaleMessage extends LiteMessageBase implements LiteMessageContract {
    private static final ScaleMessage DEFAULT_INSTANCE;
    private int presenceBits;
    private float scale;
    private long timestamp;

    static {
        ScaleMessage scaleMessage = new ScaleMessage();
        DEFAULT_INSTANCE = scaleMessage;
        LiteMessageBase.registerDefaultInstance(ScaleMessage.class, scaleMessage);
    }

    public ScaleMessage() {
        // Every instance, the registered default included, starts with a scale of 0.5 rather than
        // Java's 0.
        this.scale = 0.5f;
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
                return new ProtoBridge(DEFAULT_INSTANCE);
            }
            return new ScaleMessage();
        }
        // The layout array lists three opaque strings and no class references.
        Object[] objArr = {"", "", ""};
        ScaleMessage scaleMessage = DEFAULT_INSTANCE;
        return new MessageLayoutInfo(scaleMessage, "", objArr);
    }
}
