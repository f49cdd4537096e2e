/*
 * Message class with two optional fields, priority and interval. Their presence is tracked in
 * bitField_, with bit 1 for priority and bit 2 for interval. dynamicMethod maps an operation
 * number through MessageMethodTable.INDEX and returns one of these: a new message, a Builder,
 * schema info, the default instance, the shared parser, a byte, or null. The static block creates
 * DEFAULT_INSTANCE and registers it with LiteMessage. Builder and newBuilder both start from that
 * default.
 */
package unnamed;

public final class PollingConfig extends LiteMessage<PollingConfig, PollingConfig.Builder> implements MessageView {
    private static final PollingConfig DEFAULT_INSTANCE;
    private static volatile MessageParser<PollingConfig> PARSER = null;
    private int bitField_;
    private long interval_;
    private int priority_;

    @Override
    public final Object dynamicMethod(int i) {
        // i is 1-based, so INDEX is read at i - 1. A table entry outside 1 to 7 reaches the
        // default branch and throws UnsupportedOperationException.
        switch (MessageMethodTable.INDEX[i - 1]) {
            case 1:
                return new PollingConfig();
            case 2:
                return new Builder();
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read once, rechecked under the
                // class lock, and written only there. Concurrent callers therefore share one
                // parser, and its publication is visible to all threads.
                MessageParser<PollingConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (PollingConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static PollingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        PollingConfig pollingConfig = new PollingConfig
        ();
        DEFAULT_INSTANCE = pollingConfig;
        // Registration happens during class initialization, so it is in place before any caller
        // can reach getDefaultInstance or newBuilder.
        LiteMessage.registerDefault(PollingConfig.class, pollingConfig);
    }

    public final int getPriority() {
        return this.priority_;
    }

    /**
     * Returns 0 when the field was never set. Use hasInterval to tell an unset interval from an
     * explicit 0.
     */
    public final long getInterval() {
        return this.interval_;
    }

    public final boolean hasInterval() {
        // Presence is kept apart from the value. For example, setInterval(config, 0) sets bit 2,
        // so hasInterval becomes true even though interval_ is still 0.
        return (this.bitField_ & 2) != 0;
    }

    public final boolean hasPriority() {
        return (this.bitField_ & 1) != 0;
    }

    /**
     * Static setters change the given instance in place. They set the presence bit and the value
     * together, and no method shown clears the bit.
     */
    public static void setPriority(PollingConfig config, int priority) {
        config.bitField_ |= 1;
        config.priority_ = priority;
    }

    public static void setInterval(PollingConfig config, long interval) {
        config.bitField_ |= 2;
        config.interval_ = interval;
    }

    public static Builder newBuilder() {
        // The builder comes from the default instance, and the cast relies on createBuilder
        // returning this Builder type.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends LiteMessage.BaseBuilder<PollingConfig, Builder> implements MessageView {
        public Builder() {
            // Referencing PollingConfig here runs its static block first, so the default instance
            // exists by the time it is passed.
            super(PollingConfig.getDefaultInstance());
        }
    }
}
