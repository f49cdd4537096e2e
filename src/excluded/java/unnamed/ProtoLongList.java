/*
 * Lite protocol-buffer message holding an optional int count, tracked by a presence bit, and a
 * repeated list of longs. A single default instance is created and registered when the class
 * loads; builders start from it, and dispatchMethod answers numbered requests for new instances,
 * builders, the parser, the default instance and schema info. The static mutators write straight
 * into a message's fields.
 */
package unnamed;

import java.util.List;

public final class ProtoLongList extends LiteMessage<ProtoLongList, ProtoLongList.Builder> implements LiteMessageLike {
    private static final ProtoLongList defaultInstance;
    private static volatile ProtoParser<ProtoLongList> parser;
    /**
     * Presence bits; bit 0x1 records that count was set, even when it was set to 0.
     */
    private int bitField;
    private int count;
    private LongValueList values = LongArrayValues.EMPTY;

    public static final class Builder extends LiteMessage.BaseBuilder<ProtoLongList, Builder> implements LiteMessageLike {
        public Builder() {
            super(ProtoLongList.getDefaultInstance());
        }

    }

    static {
        final ProtoLongList instance = new ProtoLongList();
        defaultInstance = instance;
        LiteMessage.registerDefault(ProtoLongList.class, instance);
    }

    public static void setCount(final ProtoLongList message, final int count) {
        message.bitField |= 0x1;
        message.count = count;
    }

    public static void addAllValues(final ProtoLongList message, final List list) {
        LongValueList values;
        final LongValueList current = values = message.values;
        // An immutable list, such as the shared EMPTY, is replaced by a mutable copy whose
        // capacity is double the current size (3 elements give capacity 6) before anything is
        // appended.
        if (!((ProtoListBase)current).mutable) {
            final int n = current.size() << 1;
            values = ((LongArrayValues)current).withCapacity(n);
        }
        message.values = values;
        ProtoLists.addAll(list, values);
    }

    public static ProtoLongList getDefaultInstance() {
        return ProtoLongList.defaultInstance;
    }

    public static Builder newBuilder() {
        return (Builder)ProtoLongList.defaultInstance.createBuilder();
    }

    @Override
    public final Object dispatchMethod(final int n) {
        final int flag = 1;
        Object parser = null;
        // n is 1-based: ORDINALS[n - 1] maps it to a case number, and a value with no case throws
        // UnsupportedOperationException.
        switch (ProtoMethodIndex.ORDINALS[n - 1]) {
            case 7: {
                parser = null;
                break;
            }
            case 6: {
                // Answers with the number 1 boxed as a Byte.
                parser = (byte)flag;
                break;
            }
            case 5: {
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the second check stops two threads from each installing a parser.
                if (ProtoLongList.parser == null) {
                    synchronized (ProtoLongList.class) {
                        if (ProtoLongList.parser == null) {
                            ProtoLongList.parser = new LiteMessage.DefaultParser<>();
                        }
                    }
                }
                return ProtoLongList.parser;
            }
            case 4: {
                return ProtoLongList.defaultInstance;
            }
            case 3: {
                final Object[] array = {"", "", ""};
                final ProtoLongList defaultInstance = ProtoLongList.defaultInstance;
                parser = new RawProtoInfo(defaultInstance, "", array);
                break;
            }
            case 2: {
                parser = new Builder();
                break;
            }
            case 1: {
                parser = new ProtoLongList();
                break;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return parser;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final long getValue(final int n) {
        // The cast throws ClassCastException if values is ever a LongValueList of another type.
        return ((LongArrayValues)this.values).getLong(n);
    }

    public final int getCount() {
        return this.count;
    }

    public final List<Long> getValuesList() {
        return this.values;
    }

    public final boolean hasCount() {
        return (this.bitField & 0x1) != 0;
    }
}
