/*
 * Holds a protobuf-style message of client details: eight data fields plus a bitField whose bits
 * record which fields were set. The static set and clear methods change a given instance, flip the
 * matching bit and store either the new value or the default instance's value. The hasX getters
 * read the same bits. The runtime reaches construction, builders, schema, the default instance and
 * the parser through dispatch, and the static block registers the default instance.
 */
package unnamed;

public final class ClientInfo2 extends ProtoMessage<ClientInfo2, ClientInfo2.Builder> implements ProtoMessageLike {
    /**
     * Created lazily by dispatch case 5. It is volatile so that a thread seeing a non-null
     * reference also sees the fully built parser.
     */
    private static volatile ProtoParser<ClientInfo2> PARSER;
    private static final ClientInfo2 DEFAULT_INSTANCE = new ClientInfo2();
    /**
     * Presence bits: 1 name, 2 version, 4 platform, 8 timestamp, 16 model, 32 locale, 64 region,
     * 0x80 duration.
     */
    private int bitField;
    private long timestamp;
    private String name = "";
    private String version = "";
    private String platform = "";
    private String model = "";
    private long duration;
    private String locale = "";
    private String region = "";

    public static final class Builder extends ProtoMessage.BuilderBase<ClientInfo2, ClientInfo2.Builder> implements ProtoMessageLike {
        public Builder() {
            // Every builder starts from the shared default instance.
            super(ClientInfo2.defaultInstance());
        }
    }

    public static ClientInfo2.Builder newBuilder() {
        return (ClientInfo2.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearName(ClientInfo2 message) {
        // Clears only bit 1, so hasName turns false while the other presence bits stay. The value
        // is reset to the default instance's name, not to null.
        message.bitField &= ~1;
        message.name = ClientInfo2.DEFAULT_INSTANCE.name;
    }

    public static void clearVersion(ClientInfo2 message) {
        message.bitField = message.bitField & ~2;
        message.version = ClientInfo2.DEFAULT_INSTANCE.version;
    }

    public static void clearPlatform(ClientInfo2 message) {
        message.bitField = message.bitField & ~4;
        message.platform = ClientInfo2.DEFAULT_INSTANCE.platform;
    }

    @Override
    public final Object dispatch(int method) {
        // Dispatch codes are 1-based because the table is indexed at method - 1. Method 0
        // therefore fails with an array index exception before any case runs.
        switch(ClientInfo2Switch.methodIndexes[method - 1]) {
            case 1: {
                return new ClientInfo2();
            }
            case 2: {
                return new ClientInfo2.Builder();
            }
            case 3: {
                Object[] objects = new Object[] { "", "", "", "", "", "", "", "", "" };
                return new ProtoSchemaInfo(ClientInfo2.DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return ClientInfo2.DEFAULT_INSTANCE;
            }
            case 5: {
                // Double-checked locking: the unsynchronized read is the fast path. The second
                // read under the class lock stops two threads that both saw null from each
                // publishing its own parser.
                ProtoParser parser = ClientInfo2.PARSER;
                if(parser == null) {
                    synchronized (ClientInfo2.class) {
                        parser = ClientInfo2.PARSER;
                        if(parser == null) {
                            parser = new ProtoMessage.DefaultParser<>();
                            ClientInfo2.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            case 6: {
                // Case 6 always answers the byte 1, whatever the message holds.
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getModel() {
        return this.model;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getRegion() {
        return this.region;
    }

    public final boolean hasName() {
        boolean present = (this.bitField & 1) == 0 ? false : true;
        return present;
    }

    public final boolean hasVersion() {
        boolean present = (this.bitField & 2) == 0 ? false : true;
        return present;
    }

    public final boolean hasPlatform() {
        boolean present = (this.bitField & 4) == 0 ? false : true;
        return present;
    }

    public final boolean hasTimestamp() {
        boolean present = (this.bitField & 8) == 0 ? false : true;
        return present;
    }

    public final boolean hasModel() {
        boolean present = (this.bitField & 16) == 0 ? false : true;
        return present;
    }

    public final boolean hasDuration() {
        // Duration's presence is bit 0x80 (128), above region's 64, even though duration is
        // declared before locale and region. setDuration sets the same bit.
        boolean present = (this.bitField & 0x80) == 0 ? false : true;
        return present;
    }

    public final boolean hasLocale() {
        boolean present = (this.bitField & 32) == 0 ? false : true;
        return present;
    }

    public final boolean hasRegion() {
        boolean present = (this.bitField & 64) == 0 ? false : true;
        return present;
    }

    public static ClientInfo2 defaultInstance() {
        return ClientInfo2.DEFAULT_INSTANCE;
    }

    public static ClientInfo2 getDefaultInstance() {
        return ClientInfo2.DEFAULT_INSTANCE;
    }

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE is already assigned here and
        // the registered instance is never null.
        ProtoMessage.registerDefault(ClientInfo2.class, ClientInfo2.DEFAULT_INSTANCE);
    }

    public static void setName(ClientInfo2 message, String value) {
        // Setting always marks presence, even when the value equals the default name.
        message.bitField |= 1;
        message.name = value;
    }

    public static void setVersion(ClientInfo2 message, String value) {
        message.bitField |= 2;
        message.version = value;
    }

    public static void setPlatform(ClientInfo2 message, String value) {
        message.bitField |= 4;
        message.platform = value;
    }

    public static void setTimestamp(ClientInfo2 message, long value) {
        message.bitField |= 8;
        message.timestamp = value;
    }

    public static void clearModel(ClientInfo2 message) {
        // -17 is ~16 in two's complement, so only the model bit is cleared. For example, bitField
        // 24 (0b11000) becomes 8 (0b01000).
        message.bitField = message.bitField & -17;
        message.model = ClientInfo2.DEFAULT_INSTANCE.model;
    }

    public static void setModel(ClientInfo2 message, String value) {
        message.bitField |= 16;
        message.model = value;
    }

    public static void setDuration(ClientInfo2 message, long value) {
        message.bitField |= 0x80;
        message.duration = value;
    }

    public static void clearLocale(ClientInfo2 message) {
        // -33 is ~32, so only the locale bit is cleared.
        message.bitField = message.bitField & -33;
        message.locale = ClientInfo2.DEFAULT_INSTANCE.locale;
    }

    public static void setLocale(ClientInfo2 message, String value) {
        message.bitField |= 32;
        message.locale = value;
    }

    public static void clearRegion(ClientInfo2 message) {
        // -65 is ~64, so only the region bit is cleared.
        message.bitField = message.bitField & -65;
        message.region = ClientInfo2.DEFAULT_INSTANCE.region;
    }

    public static void setRegion(ClientInfo2 message, String value) {
        message.bitField |= 64;
        message.region = value;
    }
}
