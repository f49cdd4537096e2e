/*
 * Message type whose method e answers a numbered request through ConfigFlagsMap. Depending on the
 * request it returns a new instance, a builder, an fS3 over the default instance, the shared
 * default instance itself, or a lazily created parser. It holds a bit field, an optional header
 * and a list of TreeNode items, and getHeader substitutes uH3.p() when no header is set.
 */
package unnamed;

public final class ConfigMessage12 extends iO3<ConfigMessage12, ConfigMessage12.Builder> implements lR3 {
    /**
     * Volatile so that a parser published under the lock is fully seen by threads that read it
     * without locking.
     */
    private static volatile IR3<ConfigMessage12> PARSER;
    private int bitField0;
    private uH3 header;
    /**
     * Starts as the shared GrowableList.EMPTY_LIST rather than a fresh list.
     */
    private fP3<TreeNode> items = (fP3<TreeNode>) (fP3) GrowableList.EMPTY_LIST;
    private static final ConfigMessage12 DEFAULT_INSTANCE = new ConfigMessage12();

    public static final class Builder extends iO3.com9<ConfigMessage12, Builder> implements lR3 {
        public Builder(iO3 instance) {
            super(instance);
        }
    }

    static {
        iO3.h(ConfigMessage12.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object e(int i) {
        // i is one-based: i = 1 reads flagIndexes[0], while i = 0 fails with
        // ArrayIndexOutOfBoundsException.
        switch (ConfigFlagsMap.flagIndexes[i - 1]) {
            case 1:
                return new ConfigMessage12();
            case 2:
                return new Builder(DEFAULT_INSTANCE);
            case 3:
                return new fS3(DEFAULT_INSTANCE, "", new Object[]{"", "", TreeNode.class, ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                IR3<ConfigMessage12> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage12.class) {
                        // Read again inside the lock, so two racing threads store only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new iO3.cON<>();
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

    public final uH3 getHeader() {
        uH3 header = this.header;
        return header == null ? uH3.p() : header;
    }

    public final fP3 getItems() {
        return this.items;
    }
}
