/*
 * Holds a lite protocol-buffer style message with numeric fields (id, count, ratio, score) and two
 * strings, and records which fields are set in bitField0. The static setters and clearers change
 * an instance directly and flip the matching presence bit, and the has methods read those bits
 * back. The method e runs generated-message operations chosen by an index that
 * ProtoMethodSwitch.CASES maps to a case. The static initializer creates and registers
 * DEFAULT_INSTANCE, which getDefaultInstance, Builder and newBuilder all start from.
 */
package unnamed;

public final class Message2 extends GeneratedMessageLite<Message2, Message2.Builder> implements MessageLiteOrBuilder {
    private static final Message2 DEFAULT_INSTANCE;
    private static volatile Parser<Message2> parser;
    /**
     * Presence mask: 1 is id, 2 title, 4 label, 8 count, 16 is read by hasExtra, and 32 is score.
     * ratio has no presence bit.
     */
    private int bitField0;
    private long count;
    private long id;
    private float ratio;
    private double score;
    private String title = "";
    private String label = "";

    public static void setScore(Message2 message2, double d) {
        message2.bitField0 |= 32;
        message2.score = d;
    }

    public static void setCount(Message2 message2, long j) {
        message2.bitField0 |= 8;
        message2.count = j;
    }

    public static Message2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Message2, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Message2.getDefaultInstance());
        }
    }

    // Generated-message operations selected by index.
    @Override
    public final Object e(int i) {
        // The index is one-based, so CASES[i - 1] means an i of 1 reads CASES[0] and i must be at
        // least 1. A mapped value outside 1 to 7 throws UnsupportedOperationException.
        switch (ProtoMethodSwitch.CASES[i - 1]) {
            case 1:
                return new Message2();
            case 2:
                return new Builder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking: the volatile field lets the first read outside the lock
                // see a fully published parser. The second read inside the lock stops two threads
                // from each creating one.
                Parser<Message2> parser2 = parser;
                if (parser2 == null) {
                    synchronized (Message2.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasScore() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean hasExtra() {
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasId() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 4) != 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final double getScore() {
        return this.score;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final long getCount() {
        return this.count;
    }

    public final long getId() {
        return this.id;
    }

    static {
        // Created once at class load and registered with GeneratedMessageLite, so Builder and
        // newBuilder start from this shared empty message.
        Message2 message = new Message2();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(Message2.class, message);
    }

    public static void setTitle(Message2 message, String str) {
        // getClass() throws NullPointerException on a null string before the bit or the field
        // changes, so a null title leaves the message as it was.
        str.getClass();
        message.bitField0 |= 2;
        message.title = str;
    }

    public static void clearScore(Message2 message) {
        // -33 is ~32, so only the score bit is cleared, and the value goes back to its default of
        // 0.0.
        message.bitField0 &= -33;
        message.score = 0.0d;
    }

    public static void clearCount(Message2 message) {
        // -9 is ~8, so only the count bit is cleared before count is reset to 0.
        message.bitField0 &= -9;
        message.count = 0;
    }

    public static void setId(Message2 message, long j) {
        message.bitField0 |= 1;
        message.id = j;
    }

    public static void setLabel(Message2 message, String str) {
        str.getClass();
        message.bitField0 |= 4;
        message.label = str;
    }

    public static void clearLabel(Message2 message) {
        // -5 is ~4, which clears only the label bit. The label is reset to the default instance's
        // label.
        message.bitField0 &= -5;
        message.label = DEFAULT_INSTANCE.label;
    }
}
