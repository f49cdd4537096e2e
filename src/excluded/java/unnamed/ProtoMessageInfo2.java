/*
 * Protobuf-lite message holding a number, a name, a config and three flags. Presence of fields is
 * tracked as bits in zze. The runtime drives creation, building, the schema, the default instance
 * and the parser through dynamicMethod. Static accessors and the nested Builder both start from
 * the shared default instance.
 */
package unnamed;

public final class ProtoMessageInfo2 extends LiteMessage<ProtoMessageInfo2, ProtoMessageInfo2.Builder> implements MessageView
{
    /**
     * Created lazily in dynamicMethod; volatile so a parser published under the class lock is seen
     * by threads that skip the lock.
     */
    private static volatile MessageParser<ProtoMessageInfo2> PARSER;
    private static final ProtoMessageInfo2 DEFAULT_INSTANCE = new ProtoMessageInfo2();
    /**
     * Presence bits: 1 marks the number, 2 the name, and 0x20 the visible flag.
     */
    private int zze;
    private int zzf;
    private ProtoConfig zzh;
    private boolean zzi;
    private boolean zzj;
    private boolean zzk;
    private String zzg = "";
    
    static {
        // Registers the default instance with LiteMessage so the runtime can find it by class.
        LiteMessage.registerDefaultInstance(ProtoMessageInfo2.class, DEFAULT_INSTANCE);
    }
    
    /**
     * Sets presence bit 2 before storing the name; hasNumber and hasVisible test bits 1 and 0x20,
     * so this does not affect them.
     */
    public static void setName(final ProtoMessageInfo2 message, final String name) {
        message.zze |= 2;
        message.zzg = name;
    }
    
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    
    public static ProtoMessageInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final int method) {
        // method is 1-based; it indexes MethodSwitch.INDEX, and that entry selects the case, so an
        // index with no matching case throws UnsupportedOperationException.
        switch (MethodSwitch.INDEX[method - 1]) {
            case 1:
                return new ProtoMessageInfo2();
            case 2:
                return new Builder();
            case 3: {
                Object[] objects = {"", "", "", "", "", "", ""};
                ProtoMessageInfo2 defaultInstance = ProtoMessageInfo2.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance,
                        "",
                        objects);
            }
            case 4:
                return ProtoMessageInfo2.DEFAULT_INSTANCE;
            case 5: {
                MessageParser<ProtoMessageInfo2> parser = ProtoMessageInfo2.PARSER;
                // Double-checked locking: the second read under the class lock stops two threads
                // from each installing a parser.
                if (parser == null) {
                    synchronized (ProtoMessageInfo2.class) {
                        parser = ProtoMessageInfo2.PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>();
                            ProtoMessageInfo2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
    
    public final int getNumber() {
        return zzf;
    }
    
    public final ProtoConfig getConfig() {
        ProtoConfig config = this.zzh;
        // Never returns null; an unset config yields ProtoConfig's default instance.
        return config == null ? ProtoConfig.getDefaultInstance() : config;
    }
    
    public final String getName() {
        return zzg;
    }
    
    public final boolean isAllowed() {
        return zzi;
    }
    
    public final boolean isCategory() {
        return zzj;
    }
    
    public final boolean isVisible() {
        return zzk;
    }
    
    public final boolean hasNumber() {
        return (zze & 1) != 0;
    }
    
    public final boolean hasVisible() {
        return (zze & 0x20) != 0;
    }
    
    /**
     * Each Builder starts from the shared default instance.
     */
    public static final class Builder extends LiteMessage.Builder<ProtoMessageInfo2, Builder> implements MessageView
    {
        public Builder() {
            super(ProtoMessageInfo2.getDefaultInstance());
        }
    }
}
