/*
 * A message type holding seven boolean flags, each paired with a presence bit in a single int bit
 * field. Builders start from the shared default instance created at class load. Each builder
 * setter calls ensureMutable and then the matching static setter on the builder's instance, which
 * records presence and value together. dispatch answers the base class's requests by index,
 * returning new instances, builders, schema info, the default instance or a lazily created shared
 * parser.
 */
package unnamed;

public final class BooleanFlagsMessage extends LiteMessage<BooleanFlagsMessage, BooleanFlagsMessage.Builder> implements MessageAccessor {
    private static final BooleanFlagsMessage DEFAULT_INSTANCE;
    /**
     * Presence bits, one per flag: F is 1, G 2, H 4, I 8, J 16, K 32, L 64. A setter sets its bit
     * whether the value is true or false, so a flag explicitly set to false can be told apart from
     * one never set; no shown code clears a bit.
     */
    private int bitField;
    private boolean flagF;
    private boolean flagG;
    private boolean flagH;
    private boolean flagI;
    private boolean flagJ;
    private boolean flagK;
    private boolean flagL;
    /**
     * Volatile so the double-checked locking in dispatch hands other threads a fully constructed
     * parser.
     */
    private static volatile MessageParser<BooleanFlagsMessage> parserCache;

    /**
     * Seeded with the shared default instance; each setter calls ensureMutable before writing, and
     * new setters should keep that order.
     */
    public static final class Builder extends LiteMessage.BaseBuilder<BooleanFlagsMessage, BooleanFlagsMessage.Builder> implements MessageAccessor {
        public Builder() {
            super(BooleanFlagsMessage.getDefaultInstance());
        }

        public final void setFlagK(boolean z) {
            ensureMutable();
            BooleanFlagsMessage.setFlagK(instance, z);
        }

        public final void setFlagJ(boolean z) {
            ensureMutable();
            BooleanFlagsMessage.setFlagJ(instance, z);
        }

        public final void setFlagF(boolean z) {
            ensureMutable();
            BooleanFlagsMessage.setFlagF(instance, z);
        }

        public final void setFlagL(boolean z) {
            ensureMutable();
            BooleanFlagsMessage.setFlagL(instance, z);
        }

        public final void setFlagG(boolean z) {
            ensureMutable();
            BooleanFlagsMessage.setFlagG(instance, z);
        }

        public final void setFlagH(boolean z) {
            ensureMutable();
            BooleanFlagsMessage.setFlagH(instance, z);
        }

        public final void setFlagI(boolean z) {
            ensureMutable();
            BooleanFlagsMessage.setFlagI(instance, z);
        }
    }

    @Override
    public final Object dispatch(int i) {
        // The incoming index is shifted down by one before the ORDINALS lookup, so an index of 0
        // throws ArrayIndexOutOfBoundsException.
        switch (DispatchSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new BooleanFlagsMessage();
            case 2:
                return new Builder();
            case 3:
                // Schema info is built anew on every call from the default instance, a string and
                // an eight-entry object array; nothing here is cached.
                Object[] objArr = new Object[]{"", "", "", "", "", "", "", ""};
                BooleanFlagsMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lazily creates the shared parser with double-checked locking.
                MessageParser parser = parserCache;
                if (parser == null) {
                    Class cls = BooleanFlagsMessage.class;
                    synchronized (cls) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>();
                            parserCache = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any case number not listed above is rejected with UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    public final boolean isFlagF() {
        return this.flagF;
    }

    public final boolean isFlagG() {
        return this.flagG;
    }

    public final boolean isFlagH() {
        return this.flagH;
    }

    public final boolean isFlagI() {
        return this.flagI;
    }

    public final boolean isFlagJ() {
        return this.flagJ;
    }

    public final boolean isFlagK() {
        return this.flagK;
    }

    public final boolean isFlagL() {
        return this.flagL;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.makeBuilder();
    }

    public static void setFlagF(BooleanFlagsMessage booleanFlagsMessage, boolean z) {
        // The presence bit is set before the value; for example setFlagF(true) then
        // setFlagH(false) leaves bitField at 1 | 4 = 5 with flagH false.
        booleanFlagsMessage.bitField = booleanFlagsMessage.bitField | 1;
        booleanFlagsMessage.flagF = z;
    }

    public static void setFlagG(BooleanFlagsMessage booleanFlagsMessage, boolean z) {
        booleanFlagsMessage.bitField = booleanFlagsMessage.bitField | 2;
        booleanFlagsMessage.flagG = z;
    }

    public static void setFlagH(BooleanFlagsMessage booleanFlagsMessage, boolean z) {
        booleanFlagsMessage.bitField = booleanFlagsMessage.bitField | 4;
        booleanFlagsMessage.flagH = z;
    }

    public static void setFlagI(BooleanFlagsMessage booleanFlagsMessage, boolean z) {
        booleanFlagsMessage.bitField = booleanFlagsMessage.bitField | 8;
        booleanFlagsMessage.flagI = z;
    }

    public static void setFlagJ(BooleanFlagsMessage booleanFlagsMessage, boolean z) {
        booleanFlagsMessage.bitField = booleanFlagsMessage.bitField | 16;
        booleanFlagsMessage.flagJ = z;
    }

    public static void setFlagK(BooleanFlagsMessage booleanFlagsMessage, boolean z) {
        booleanFlagsMessage.bitField = booleanFlagsMessage.bitField | 32;
        booleanFlagsMessage.flagK = z;
    }

    public static void setFlagL(BooleanFlagsMessage booleanFlagsMessage, boolean z) {
        // L uses the highest bit, 64, so bitField ranges from 0 to 127 once all seven flags are
        // set.
        booleanFlagsMessage.bitField = booleanFlagsMessage.bitField | 64;
        booleanFlagsMessage.flagL = z;
    }

    public static BooleanFlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BooleanFlagsMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance is created and registered during class initialization, before any
        // Builder exists, since the Builder constructor reads it through getDefaultInstance.
        BooleanFlagsMessage booleanFlagsMessage = new BooleanFlagsMessage();
        DEFAULT_INSTANCE = booleanFlagsMessage;
        LiteMessage.registerDefault(BooleanFlagsMessage.class, booleanFlagsMessage);
    }
}
