/*
 * Lite protobuf-style message with version, config, policy and enabled fields, whose presence is
 * tracked in one bit field. The static setters write a field directly and set its matching bit.
 * The getters for the two IdSetMessage fields fall back to the IdSetMessage default when the field
 * is unset. dynamicMethod answers per-kind requests for a new instance, a builder, schema info,
 * the default instance or the parser.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMessage extends LiteMessage<ProtoMessage, ProtoMessage.Builder> implements MessageContract {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<ProtoMessage> PARSER = null;
    /**
     * Presence bits are 1 for version, 2 for config, 4 for policy and 8 for enabled. For example,
     * calling setVersion and then setEnabled leaves the value 9.
     */
    private int bitField0;
    private IdSetMessage config;
    private boolean enabled;
    private IdSetMessage policy;
    private int version;

    static {
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        // Registered when the class loads, so that the default instance can be looked up by class.
        LiteMessage.registerDefault(ProtoMessage.class, instance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setConfig(ProtoMessage message, IdSetMessage idSetMessage) {
        message.config = idSetMessage;
        message.bitField0 |= 2;
    }

    public static void setEnabled(ProtoMessage message, boolean value) {
        message.bitField0 |= 8;
        message.enabled = value;
    }

    public static void setPolicy(ProtoMessage message, IdSetMessage idSetMessage) {
        // A null policy throws NullPointerException before any field or bit changes.
        Objects.requireNonNull(idSetMessage);
        message.policy = idSetMessage;
        message.bitField0 |= 4;
    }

    public static void setVersion(ProtoMessage message, int value) {
        message.bitField0 |= 1;
        message.version = value;
    }

    // Returns a new instance, a builder, the schema, the default instance or the shared parser, by method kind.
    @Override
    public final Object dynamicMethod(int i) {
        // Method kinds are 1-based and are translated through ProtoMethodMap.INDEX. An index
        // outside that array throws ArrayIndexOutOfBoundsException, and an unmapped kind throws
        // UnsupportedOperationException.
        switch (ProtoMethodMap.INDEX[i - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new Builder();
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<ProtoMessage> parser = PARSER;
                // Double-checked locking on the volatile PARSER creates the parser only once, even
                // when several threads ask for it at the same time.
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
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

    public final IdSetMessage getConfig() {
        IdSetMessage idSetMessage = this.config;
        return idSetMessage == null ? IdSetMessage.defaultInstance() : idSetMessage;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final IdSetMessage getPolicy() {
        IdSetMessage idSetMessage = this.policy;
        return idSetMessage == null ? IdSetMessage.defaultInstance() : idSetMessage;
    }

    public final int getVersion() {
        return this.version;
    }

    public final boolean hasEnabled() {
        // setEnabled sets this bit whatever the value, so hasEnabled can be true while getEnabled
        // is false.
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasPolicy() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public static final class Builder extends LiteMessage.BaseBuilder<ProtoMessage, ProtoMessage.Builder> implements MessageContract {
        /**
         * Each builder starts from the shared default instance.
         */
        public Builder() {
            super(ProtoMessage.getDefaultInstance());
        }
    }
}
