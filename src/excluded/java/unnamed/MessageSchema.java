/*
 * Reads, writes, sizes, compares and merges messages in the MessageSet wire layout, where each
 * payload is a start-group item of field 1 holding a type id in field 2 and message bytes in field
 * 3. A payload whose type id has no registered extension is kept as an unknown field, keyed by a
 * length-delimited tag built from the type id. Extension payloads live in the message's extension
 * set. Hashing, equality, merging and sizing each combine the two stores, and consult the
 * extension part only when hasExtensions is set.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuq;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class MessageSchema implements WireSchema {
    public final DebugUtils debugUtils;
    public final boolean hasExtensions;
    public final ProtoMessage messageType;

    public MessageSchema(DebugUtils debugUtils, ProtoMessage messageType) {
        ExtensionHandler handler = ExtensionHandlers.DEFAULT;
        this.debugUtils = debugUtils;
        // Decided once from the prototype's type. Hashing, merging, sizing and equality check this
        // flag before touching extensions.
        this.hasExtensions = messageType instanceof ExtendableProto;
        this.messageType = messageType;
    }

    @Override
    public void makeImmutable(Object message) {
        // The getClass call throws NullPointerException when debugUtils is null, before the static
        // calls run.
        this.debugUtils.getClass();
        DebugUtils.makeImmutable(message);
        ExtensionHandlers.DEFAULT.makeImmutable(message);
    }

    @Override
    public void parseFrom(Object obj, byte[] data, int pos, int limit, DecodeState context)
            throws IOException {
        LiteMessage msg = (LiteMessage) obj;

        // Ensure unknown fields object exists
        if (msg.unknownFields == UnknownFields.EMPTY) {
            // The shared EMPTY instance is replaced with a fresh store before anything is written,
            // so parsed fields never land in an instance other messages share.
            msg.unknownFields = UnknownFields.create();
        }
        UnknownFields unknownFields = msg.unknownFields;

        // Initialize extensions
        ((ExtendableProto) obj).ensureExtensionsMutable();

        ExtensionInfo extension = null;

        // Each pass reads one top-level tag into context.intValue. Any tag other than the item
        // start-group tag is either kept as an unknown length-delimited field or skipped, and
        // every branch advances pos so the loop ends.
        while (pos < limit) {
            pos = ArrayDecoding.readVarint32(data, pos, context);
            int tag = context.intValue; // wire type + field number
            ProtoMessage defaultMessage = this.messageType;
            ExtensionLookup registry = context.extensionRegistry;

            if (tag != JOIN_GROUP_TAG) {
                if ((tag & 7) == WIRETYPE_LENGTH_DELIMITED) {
                    extension = registry.find(defaultMessage, tag >>> 3);
                    if (extension != null) {
                        ProtoRuntime runtime = ProtoRuntime.INSTANCE;
                        throw null;
                    }
                    pos = ArrayDecoding.readUnknownField(tag, data, pos, limit, unknownFields, context);
                    continue;
                }
                pos = ArrayDecoding.skipField(tag, data, pos, limit, context);
                continue;
            }

            // Special handling for MessageSet
            int fieldNumber = 0;
            ByteData byteString = null;
            // Reads the fields inside one item until its end-group tag. Fields 2 and 3 may come in
            // either order. A field with an unexpected wire type, such as field 2 sent
            // length-delimited, falls through and is skipped.
            while (pos < limit) {
                pos = ArrayDecoding.readVarint32(data, pos, context);
                int innerTag = context.intValue;
                int fieldNum = innerTag >>> 3;
                int wireType = innerTag & 7;

                if (fieldNum == 2) {  // nested field 2: type id
                    if (wireType == WIRETYPE_VARINT) {
                        pos = ArrayDecoding.readVarint32(data, pos, context);
                        fieldNumber = context.intValue;
                        extension = registry.find(defaultMessage, fieldNumber);
                        // continue inner loop
                        continue;
                    }
                } else if (fieldNum == 3) {  // nested field 3: message bytes
                    if (extension != null) {
                        ProtoRuntime runtime = ProtoRuntime.INSTANCE;
                        throw null;
                    }
                    if (wireType == WIRETYPE_LENGTH_DELIMITED) {
                        pos = ArrayDecoding.readBytes(data, pos, context);
                        byteString = (ByteData) context.objectValue;
                        continue;
                    }
                }
                // Reaching the end-group tag closes the item and returns to the outer loop.
                if (innerTag == END_GROUP_TAG) {
                    break;
                }
                pos = ArrayDecoding.skipField(innerTag, data, pos, limit, context);
            }
            // An item is stored only when it carried message bytes, under a length-delimited tag
            // rebuilt from the type id: type id 100 gives 100 << 3 | 2 = 802. Bytes with no type
            // id are stored under field number 0, with tag 2.
            if (byteString != null) {
                int rawTag = fieldNumber << 3 | WIRETYPE_LENGTH_DELIMITED;
                unknownFields.store(rawTag, byteString);
            }
        }

        // If pos does not land exactly on limit after the last field, the input is reported as a
        // parse failure.
        if (pos != limit) {
            throw new zbuq("Failed to parse the message.", 0);
        }
    }

    @Override
    public int computeHashCode(LiteMessage message) {
        // Simple hash based on unknownFields
        int result = message.unknownFields.hashCode();
        // The extension map's hash is mixed in after the unknown-field hash, using the multiplier
        // 53.
        if (this.hasExtensions) {
            result = result * 53 +
                    ((ExtendableProto) message).extensions.fieldMap.hashCode();
        }
        return result;
    }

    @Override
    public void mergeFrom(Object obj1, Object obj2) {
        SchemaUtils.mergeUnknownFields(obj1, obj2);
        if (this.hasExtensions) {
            ExtensionHandler handler = ExtensionHandlers.DEFAULT;
            SchemaUtils.mergeExtensions(obj1, obj2);
        }
    }

    @Override
    public int getSerializedSize(LiteMessage message) {
        UnknownFields unknownFields = message.unknownFields;
        // A memoized size of -1 means the size is not computed yet. The unknown-field part is
        // computed once and cached on the unknown-field store, while the extension part below is
        // recomputed on every call.
        int size = unknownFields.memoizedSize;
        if (size == -1) {
            size = 0;
            for (int i = 0; i < unknownFields.count; i++) {
                int tag = unknownFields.tags[i];
                int fieldNum = tag >>> 3;
                ByteData byteString = (ByteData) unknownFields.values[i];
                // Each item counts two group tags for field 1, a tag plus a varint for the type id
                // in field 2, and a tag, length and bytes for field 3. The values passed for tags
                // are field numbers shifted left by three, which sizes each tag correctly because
                // the wire type only fills the low three bits.
                int messageSetItemSize = OutputSizes.varintSize(8);
                // start and end group tags
                size += messageSetItemSize;
                size += messageSetItemSize;
                size += OutputSizes.varintSize(16);
                size += OutputSizes.varintSize(fieldNum);
                int messageTagSize = OutputSizes.varintSize(24);
                int byteLen = byteString.size();
                size += SizeUtil.delimitedSize(byteLen, byteLen, messageTagSize);
            }
            unknownFields.memoizedSize = size;
        }

        if (this.hasExtensions) {
            SortedEntryMap extensions = ((ExtendableProto) message).extensions.fieldMap;
            int extSize = 0;
            // Entries are summed from both the array part and the overflow part of the sorted map.
            for (int i = 0; i < extensions.arrayEntryCount; i++) {
                extSize += ExtensionFields.computeEntrySize(extensions.arrayEntryAt(i));
            }
            Iterator it = extensions.overflowEntries().iterator();
            while (it.hasNext()) {
                extSize += ExtensionFields.computeEntrySize((Map.Entry) it.next());
            }
            size += extSize;
        }

        return size;
    }

    @Override
    public void writeTo(Object obj, FieldWriter writer) throws IOException {
        // Extensions are written before unknown-field items, each as a MessageSet item keyed by
        // the extension number.
        Iterator<Map.Entry<ExtensionDescriptor, Object>> extIterator =
                ((ExtendableProto) obj).extensions.entryIterator();

        while (extIterator.hasNext()) {
            Map.Entry<ExtensionDescriptor, Object> e = extIterator.next();
            ExtensionDescriptor extension = e.getKey();
            // Only message-typed extensions can be MessageSet items, so any other Java type aborts
            // the write with IllegalStateException.
            if (extension.javaType() != FieldJavaType.MESSAGE) {
                throw new IllegalStateException(
                        "Found invalid MessageSet item.");
            }
            // Lazy entries are written from their encoded bytes rather than from a parsed message
            // value.
            if (e instanceof LazyEntry) {
                ByteData value = ((LazyValue) ((LazyEntry) e).entry.getValue())
                        .toBytes();
                ((CodedFieldWriter) writer).writeMessageSetItem(extension.getNumber(), value);
            } else {
                Object e1 = e.getValue();
                ((CodedFieldWriter) writer).writeMessageSetItem(extension.getNumber(), e1);
            }
        }

        UnknownFields unknownFields = ((LiteMessage) obj).unknownFields;
        for (int i = 0; i < unknownFields.count; i++) {
            // The stored tag is shifted back to the type id it was built from during parsing, so
            // tag 802 writes an item for type id 100.
            int fieldNum = unknownFields.tags[i] >>> 3;
            Object value = unknownFields.values[i];
            ((CodedFieldWriter) writer).writeMessageSetItem(fieldNum, value);
        }
    }

    @Override
    public boolean isInitialized(Object obj) {
        ExtendableProto msg = (ExtendableProto) obj;
        // Readiness depends only on the extension set, because this schema has no other fields to
        // check.
        return msg.extensions.isInitialized();
    }

    @Override
    public boolean equalsMessage(LiteMessage first, Object second) {
        // Unknown fields are compared first, and a mismatch returns false at once. Extensions
        // count only when hasExtensions is set.
        if (!first.unknownFields.equals(((LiteMessage) second).unknownFields)) {
            return false;
        }
        if (this.hasExtensions) {
            return ((ExtendableProto) first).extensions.equals(
                    ((ExtendableProto) second).extensions);
        }
        return true;
    }

    @Override
    public Object newInstance() {
        ProtoMessage mt = this.messageType;
        // A lite prototype creates a fresh instance through dynamicMethod task 4, the task that
        // returns a new instance in ProtoDataMessage. Other prototypes build one through a builder
        // with buildPartial, which skips initialization checks.
        if (mt instanceof LiteMessage) {
            return (LiteMessage) ((LiteMessage) mt)
                    .dynamicMethod(4, null);
        }
        return mt.newBuilder().buildPartial();
    }

    // Constants for protobuf wire format
    private static final int WIRETYPE_VARINT = 0;
    private static final int WIRETYPE_LENGTH_DELIMITED = 2;
    private static final int END_GROUP_TAG = 12; // (1 << 3) | end group
    private static final int JOIN_GROUP_TAG = 11; // (1 << 3) | start group
}
