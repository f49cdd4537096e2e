/*
 * A message type with flags, a title, a revision, options and a list of ProtoConfig items. Its bit
 * field records which fields were set. As in the sibling message, one default instance is
 * registered through iO3.h when the class loads, and e(int) dispatches on a one-based ordinal. The
 * static setters change a given message in place.
 */
package unnamed;

public final class ItemListMessage2 extends iO3<ItemListMessage2, ItemListMessage2.Builder> implements lR3 {
    private int bitField;
    private boolean enabled;
    private boolean pinned;
    private fP3<ProtoConfig> items;
    private String title;
    private int revision;
    private boolean locked;
    private ItemListOptions options;
    private boolean visible;

    private static final ItemListMessage2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ItemListMessage2();
        iO3.h(ItemListMessage2.class, DEFAULT_INSTANCE);
    }

    public ItemListMessage2() {
        // A new message starts with an empty title and the shared VR3.a list, so getTitle and
        // getItemCount work before anything is set.
        this.title = "";
        this.items = (fP3<ProtoConfig>) (fP3) VR3.a;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Presence bits: 0x1 enabled, 0x2 title (set by setTitle), 0x8 revision, 0x40 pinned. A getter
     * still returns its Java default when its bit is clear; for example getRevision gives 0 and
     * hasRevision gives false.
     */
    public boolean hasRevision() {
        return (this.bitField & 0x8) != 0x0;
    }

    public boolean hasEnabled() {
        return (this.bitField & 0x1) != 0x0;
    }

    public boolean hasPinned() {
        return (this.bitField & 0x40) != 0x0;
    }

    @Override
    public final Object e(final int i) {
        // Maps i through VALUES[i - 1], as in EntryListMessage. Case 2 builds its Builder from the
        // default instance via the no-argument constructor.
        switch (ItemListMethodOrdinals.VALUES[i - 1]) {
            case 1: {
                return new ItemListMessage2();
            }
            case 2:
                return new Builder();
            case 3:
                return new fS3(ItemListMessage2.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", ProtoConfig.class, "", "", "", "", "" });
            case 4: {
                return ItemListMessage2.DEFAULT_INSTANCE;
            }
            case 5: {
                // The volatile field is checked again under the class lock, so only one parser is
                // ever stored and returned.
                IR3<ItemListMessage2> parser = ItemListMessage2.PARSER;
                if (parser == null) {
                    synchronized (ItemListMessage2.class) {
                        parser = ItemListMessage2.PARSER;
                        if (parser == null) {
                            parser = new iO3.cON<>();
                            ItemListMessage2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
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

    private static volatile IR3<ItemListMessage2> PARSER;

    public int getItemCount() {
        return this.items.size();
    }

    public ProtoConfig getItem(final int i) {
        return this.items.get(i);
    }

    public int getRevision() {
        return this.revision;
    }

    public ItemListOptions getOptions() {
        return (this.options == null) ? ItemListOptions.getDefaultInstance() : this.options;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the live list, not a copy. After setItem swaps in a new list, a reference taken
     * earlier no longer sees later writes.
     */
    public fP3 getItemList() {
        return this.items;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public static void setItem(final ItemListMessage2 message, final int index, final ProtoConfig item) {
        // For a three-item list the copy gets capacity 3 << 1 = 6. For an empty list the shift
        // gives 0. The new list is stored back into message.items, so the caller's message changes
        // in place.
        final fP3<ProtoConfig> items = message.items;
        // Replace an immutable list with a mutable copy of double capacity before writing.
        if (!items.Z()) {
            message.items = items.e(items.size() << 1);
        }
        message.items.set(index, item);
    }

    public static void setTitle(final ItemListMessage2 message, final String title) {
        // The title's presence bit is set before the value is stored. Setting an empty title still
        // marks the field as present.
        message.bitField |= 0x2;
        message.title = title;
    }

    public static Builder newBuilder() {
        return (Builder) ItemListMessage2.DEFAULT_INSTANCE.j();
    }

    public static ItemListMessage2 getDefaultInstance() {
        return ItemListMessage2.DEFAULT_INSTANCE;
    }

    public static final class Builder extends iO3.com9<ItemListMessage2, Builder> implements lR3
    {
        /**
         * Every builder made through this constructor starts from the shared default instance.
         */
        public Builder() {
            super(ItemListMessage2.getDefaultInstance());
        }
    }
}
