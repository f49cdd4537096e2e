/*
 * Protocol-buffer style message holding two packed lists of long IDs and two lists of nested
 * messages. Static helpers replace a list before appending when it cannot be modified, and clear a
 * list by resetting it to a shared empty list. dynamicMethod dispatches the runtime's generic
 * requests, such as creating instances, builders, schema info and a lazily created parser.
 * Builders start from the shared default instance, which the class initializer registers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IdSetMessage extends ProtoMessage<IdSetMessage, IdSetMessage.Builder> implements ProtoMessageOrBuilder {
    /**
     * Shared default instance, registered in the static block and reused by the builder and by the
     * schema and default-instance requests.
     */
    private static final IdSetMessage DEFAULT_INSTANCE = new IdSetMessage();
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile ProtoParser<IdSetMessage> PARSER;
    private ProtoList<PollingConfig> entries;
    private LongValueList primaryIds;
    private ProtoList<ProtoLongList> items;
    private LongValueList secondaryIds;

    static {
        ProtoMessage.registerDefaultInstance(IdSetMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * All four lists start as shared empty lists, so the first append to any of them goes through
     * the copy step in its addAll helper.
     */
    public IdSetMessage() {
        super();
        LongValueList emptyIds = PackedLongList.EMPTY;
        this.primaryIds = emptyIds;
        this.secondaryIds = emptyIds;
        GrowableList emptyList = GrowableList.EMPTY_LIST;
        this.items = emptyList;
        this.entries = emptyList;
    }

    public static void addAllEntries(IdSetMessage message, ArrayList values) {
        ProtoList<PollingConfig> current = message.entries;
        // Copy-on-write: a list that is not mutable is replaced by a copy with twice its size as
        // capacity before appending. For example, 3 entries give capacity 6, and an empty list
        // gives 0.
        if (!current.isMutable()) {
            message.entries = current.copyWithCapacity(current.size() << 1);
        }

        MessageLists.addAll(values, message.entries);
    }

    public static void clearEntries(IdSetMessage message) {
        message.entries = GrowableList.EMPTY_LIST;
    }

    public static void addAllSecondaryIds(IdSetMessage message, List values) {
        List current = message.secondaryIds;
        // The ID lists use the list's cancel flag in place of isMutable. When it is false, the
        // list is copied with doubled capacity before the values are added.
        if (!((BaseProtoList) current).cancel) {
            int capacity = current.size() << 1;
            message.secondaryIds = ((PackedLongList) current).copyWithCapacity(capacity);
        }

        MessageLists.addAll(values, message.secondaryIds);
    }

    public static void addAllPrimaryIds(IdSetMessage message, List values) {
        List current = message.primaryIds;
        if (!((BaseProtoList) current).cancel) {
            int capacity = current.size() << 1;
            message.primaryIds = ((PackedLongList) current).copyWithCapacity(capacity);
        }

        MessageLists.addAll(values, message.primaryIds);
    }

    public static void clearPrimaryIds(IdSetMessage message) {
        message.primaryIds = PackedLongList.EMPTY;
    }

    public static void clearSecondaryIds(IdSetMessage message) {
        message.secondaryIds = PackedLongList.EMPTY;
    }

    public static void addAllItems(IdSetMessage message, List values) {
        ProtoList<ProtoLongList> current = message.items;
        if (!current.isMutable()) {
            message.items = current.copyWithCapacity(current.size() << 1);
        }

        MessageLists.addAll(values, message.items);
    }

    public static void clearItems(IdSetMessage message) {
        message.items = GrowableList.EMPTY_LIST;
    }

    /**
     * Returns a new builder created from the default instance.
     */
    public static Builder className() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdSetMessage getDefaultInstance() {
        return IdSetMessage.DEFAULT_INSTANCE;
    }

    public static IdSetMessage defaultInstance() {
        return IdSetMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The incoming request number is shifted to a zero-based index into MessageMethods.INDEX,
        // and the mapped case picks the result. Any unmapped case throws
        // UnsupportedOperationException.
        switch (MessageMethods.INDEX[method - 1]) {
            case 1: {
                return new IdSetMessage();
            }
            case 2: {
                return new Builder();
            }
            case 3: {
                // Schema objects listing the PollingConfig and ProtoLongList element classes for
                // the nested-message lists.
                Object[] items = {"", "", "", PollingConfig.class, "", ProtoLongList.class};
                return new MessageSchemaInfo(IdSetMessage.DEFAULT_INSTANCE, "", items);
            }
            case 4: {
                return IdSetMessage.DEFAULT_INSTANCE;
            }
            case 5: {
                ProtoParser parser = IdSetMessage.PARSER;
                if (parser == null) {
                    // Double-checked locking creates at most one parser, even under concurrent
                    // first calls.
                    synchronized (IdSetMessage.class) {
                        parser = IdSetMessage.PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.InstanceParser<>();
                            IdSetMessage.PARSER = parser;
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

    public final ProtoList getEntries() {
        return this.entries;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final ProtoList getItems() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final List<Long> getPrimaryIds() {
        return this.primaryIds;
    }

    public final int getPrimaryIdsCount() {
        return this.primaryIds.size();
    }

    public final List<Long> getSecondaryIds() {
        return this.secondaryIds;
    }

    public final int getSecondaryIdsCount() {
        return this.secondaryIds.size();
    }

    public static final class Builder extends ProtoMessage.MessageBuilder<IdSetMessage, IdSetMessage.Builder> implements ProtoMessageOrBuilder {
        public Builder() {
            super(IdSetMessage.getDefaultInstance());
        }
    }
}
