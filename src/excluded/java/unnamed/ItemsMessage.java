/*
 * A message type with many fields whose j method answers by operation code, as its sibling message
 * classes do. It also keeps memoizedIsInitialized: code 1 returns the stored byte, and every code
 * with no case of its own overwrites that byte. The class loader creates DEFAULT_INSTANCE once and
 * registers it through xr3.f.
 */
package unnamed;

public final class ItemsMessage extends GeneratedFlagBase {
    private int revision_;
    private int count_;
    private int flags_;
    private int size_;
    private int limit_;
    private MessageField items_;
    private Transformer3 footer_;
    private String label_;
    private String description_;
    private long timestamp_;
    private MessageField itemsCopy_;
    private HeaderMessage header_;
    private byte memoizedIsInitialized;
    private static final ItemsMessage DEFAULT_INSTANCE;

    public ItemsMessage() {
        // Starts at 2, a value distinct from the 0 and 1 that the default branch of j stores.
        this.memoizedIsInitialized = 2;
        this.label_ = "";
        this.items_ = DefaultValues.EMPTY;
        this.description_ = "";
        // itemsCopy_ starts as the very same object as items_, not a separate copy.
        this.itemsCopy_ = this.items_;
    }

    @Override
    public final Object j(int method, xr3 message) {
        switch(method - 1) {
        case 0:
            return this.memoizedIsInitialized;
        case 2:
            Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ItemEntryMessage.class, "", "", "", ""};
            return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new ItemsMessage();
        case 4:
            return new WrappedMessage(0, DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        default:
            // Reached by code 2 (case 1) and by any unlisted code: it records 1 when message is
            // non-null, else 0, and returns null.
            this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
            return null;
        }
    }

    public final MessageField getItems() {
        return this.items_;
    }

    public static ItemsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        xr3.f(ItemsMessage.class, DEFAULT_INSTANCE = new ItemsMessage());
    }
}
