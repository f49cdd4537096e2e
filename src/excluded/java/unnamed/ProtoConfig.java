/*
 * Lite protocol message holding a name, an enabled value and two sub-messages, with presence bits
 * kept in bitField0. A single static default instance is created and registered when the class
 * loads. dynamicMethod answers the runtime's requests for new instances, builders, schema info,
 * the shared parser and the default. Unset sub-messages read back as their types' default
 * instances rather than null.
 */
package unnamed;

public final class ProtoConfig extends LiteMessage<ProtoConfig, ProtoConfig.Builder> implements LiteMessageOrBuilder {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private static volatile LiteParser<ProtoConfig> PARSER;
    /**
     * Presence bits: setName sets 0x8, and hasFlag, hasMetadata, hasDetails and hasName test 0x1,
     * 0x2, 0x4 and 0x8 respectively.
     */
    private int bitField0;
    private ConfigDetails details_;
    private boolean enabled_;
    private StringListMessage metadata_;
    private String name_;

    static {
        DEFAULT_INSTANCE = new ProtoConfig();
        LiteMessage.registerDefault(ProtoConfig.class, ProtoConfig.DEFAULT_INSTANCE);
    }

    public ProtoConfig() {
        // name_ starts as the empty string, so getName on a fresh instance returns "" rather than
        // null.
        this.name_ = "";
    }

    public static ProtoConfig getDefaultInstance() {
        return ProtoConfig.DEFAULT_INSTANCE;
    }


    /**
     * Static mutator that marks the name as present by OR-ing 0x8 into bitField0. For example,
     * bitField0 0 becomes 8 and hasName turns true; the value is stored as given.
     */
    public static void setName(ProtoConfig protoConfig, String value) {
        protoConfig.bitField0 |= 8;
        protoConfig.name_ = value;
    }

    /**
     * Returns the same shared instance as getDefaultInstance.
     */
    public static ProtoConfig getDefault() {
        return ProtoConfig.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // n is first mapped through MethodSwitchMap.INDEX at position n - 1, so the case labels
        // are mapped values rather than raw n; mapped values outside 1 to 7 reach the default
        // branch and throw UnsupportedOperationException.
        switch (MethodSwitchMap.INDEX[n - 1]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                return (byte)1;
            }
            case 5: {
                LiteParser<ProtoConfig> parser;
                // Double-checked lazy initialisation: the volatile PARSER is read once without the
                // lock, then rechecked under the class lock so that concurrent callers share one
                // DefaultParser.
                if ((parser = ProtoConfig.PARSER) == null) {
                    synchronized (ProtoConfig.class) {
                        if (ProtoConfig.PARSER == null) {
                            ProtoConfig.PARSER = new LiteMessage.DefaultParser<ProtoConfig>();
                        }
                        parser = ProtoConfig.PARSER;
                    }
                }
                return parser;
            }
            case 4: {
                return ProtoConfig.DEFAULT_INSTANCE;
            }
            case 3: {
                return new MessageSchemaInfo(ProtoConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "" });
            }
            case 2: {
                return new Builder();
            }
            case 1: {
                return new ProtoConfig();
            }
        }
    }
    public final ConfigDetails getDetails() {
        final ConfigDetails details_ = this.details_;
        // An unset details field reads back as ConfigDetails' default instance, so callers never
        // receive null here.
        return (details_ == null) ? ConfigDetails.getDefaultInstance() : details_;
    }

    public final StringListMessage getMetadata() {
        final StringListMessage metadata_ = this.metadata_;
        // Same fallback as getDetails, using StringListMessage's default instance.
        return (metadata_ == null) ? StringListMessage.getDefaultInstance() : metadata_;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasDetails() {
        return (0x4 & this.bitField0) != 0x0;
    }

    public final boolean hasMetadata() {
        return (0x2 & this.bitField0) != 0x0;
    }

    public final boolean hasName() {
        return (0x8 & this.bitField0) != 0x0;
    }

    public final boolean hasFlag() {
        return (0x1 & this.bitField0) != 0x0;
    }

    public static final class Builder extends LiteMessage.Builder<ProtoConfig, Builder> implements LiteMessageOrBuilder {
        public Builder() {
            // Each builder starts from the shared default instance.
            super(ProtoConfig.getDefaultInstance());
        }
    }
}
