/*
 * Message schema for extendable lite protobuf messages. It sizes, parses, writes, hashes, compares
 * and merges the UnknownFieldSetLite held on each GeneratedMessageLite, and also the extension
 * field set when hasExtensions is true. parseInto reads a tag-prefixed byte range:
 * length-delimited fields go through WireReader, and tag-11 items are unpacked into (type id,
 * bytes) pairs stored as unknown fields. writeTo emits each unknown entry again as an item keyed
 * by its field number. parseInto, writeTo, makeImmutable and isInitialized cast to
 * ExtendableMessage whatever hasExtensions says.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjc;
import com.google.android.gms.internal.measurement.zzkb;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class GeneratedMessageSchema<T> implements MessageSchema<T> {

    /**
     * Fixed at construction by whether the prototype is an ExtendableMessage. Size, hash, equality
     * and merge consult extensions only when it is true.
     */
    public final boolean hasExtensions;
    /**
     * Prototype message used to produce the default instance and as the containing type in
     * extension lookups.
     */
    public final MessageLite messageLite;

    public GeneratedMessageSchema(MessageLite messageLite) {
        this.hasExtensions = messageLite instanceof GeneratedMessageLite.ExtendableMessage;
        this.messageLite = messageLite;
    }

    @Override
    public int getSerializedSize(AbstractMessageLite value) {
        GeneratedMessageLite message = (GeneratedMessageLite) value;
        UnknownFieldSetLite unknownFieldSetLite = message.unknownFields;
        // -1 means not yet computed; any other value is returned without walking the entries
        // again.
        int serializedSizeLowerBound = unknownFieldSetLite.memoizedSerializedSize;
        if (serializedSizeLowerBound == -1) {
            serializedSizeLowerBound = 0;
            for (int i = 0; i < unknownFieldSetLite.count; i++) {
                int tag = unknownFieldSetLite.tags[i];
                // Dropping the three wire-type bits leaves the number the entry was stored under.
                // parseInto stores typeId<<3|2, so tag 42 gives back 5.
                int tagNum = tag >>> 3;
                // Values are cast to ByteString, matching what parseInto stores; an entry of any
                // other type throws ClassCastException here.
                ByteString bytes = (ByteString) unknownFieldSetLite.values[i];

                int size = zzjc.z(8) << 1;
                size += zzjc.A(2, tagNum);
                size += zzjc.n(3, bytes);
                serializedSizeLowerBound += size;
            }
            // Caches the total so later calls skip the loop.
            unknownFieldSetLite.memoizedSerializedSize = serializedSizeLowerBound;
        }

        if (hasExtensions) {
            SmallSortedMap smallSortedMap = ((GeneratedMessageLite.ExtendableMessage) message).extensions.fields;
            if (smallSortedMap.size > 0) {
                FieldSet.validateEntry(smallSortedMap.getArrayEntry(0));
                throw null;
            }

            Iterator iterator = smallSortedMap.overflowEntrySet().iterator();
            if (iterator.hasNext()) {
                FieldSet.validateEntry((Map.Entry) iterator.next());
                throw null;
            }
        }

        return serializedSizeLowerBound;
    }

    @Override
    public GeneratedMessageLite defaultInstance() {
        // A GeneratedMessageLite prototype supplies the instance through dynamicMethod(4). Any
        // other MessageLite goes through getDefaultInstanceForType().newInstance().
        MessageLite messageLite = this.messageLite;
        if (messageLite instanceof GeneratedMessageLite) {
            GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) messageLite;
            GeneratedMessageLite defaultInstance = (GeneratedMessageLite) generatedMessageLite.dynamicMethod(4);
            return defaultInstance;
        } else {
            return messageLite.getDefaultInstanceForType().newInstance();
        }
    }

    @Override
    public void parseInto(T value, byte[] input, int position, int limit, ReusableSlot slot) throws IOException {
        int limitNew;
        GeneratedMessageLite generatedMessage = (GeneratedMessageLite) value;
        UnknownFieldSetLite unknownFieldSetLite = generatedMessage.unknownFields;
        UnknownFieldSetLite defaultInstance = UnknownFieldSetLite.DEFAULT_INSTANCE;
        // The shared DEFAULT_INSTANCE must not receive parsed fields, so a message still pointing
        // at it gets its own fresh set first. The check is by reference.
        if (unknownFieldSetLite == defaultInstance) {
            unknownFieldSetLite = new UnknownFieldSetLite();
            generatedMessage.unknownFields = unknownFieldSetLite;
        }

        ((GeneratedMessageLite.ExtendableMessage) generatedMessage).ensureExtensionsMutable();
        // Extension found for the current item's type id. It carries over from one item to the
        // next and changes only when a new lookup runs.
        GeneratedMessageLite.GeneratedExtension generatedExtension = null;

        // Each pass reads one tag varint into slot.index; each WireReader call returns the next
        // read position.
        while (position < limit) {
            position = WireReader.readVarint(input, position, slot);
            int tag = slot.index;
            MessageLite messageLite = this.messageLite;
            ExtensionRegistry slotOwner = slot.owner;
            // Tag 11 splits into field 1, wire type 3 under the >>>3 / &7 rule used below, and
            // opens an item that the inner loop reads. Every other tag is handled as a single
            // field.
            if (tag != 11) {

                // Length-delimited fields are looked up as extensions by field number; with none
                // registered they are kept as unknown fields. Other wire types are skipped and not
                // stored.
                if ((tag & 7) == 2) {
                    int fieldNumber = tag >>> 3;
                    GeneratedMessageLite.GeneratedExtension extension = slotOwner.findExtension(messageLite, fieldNumber);
                    generatedExtension = extension;
                    if (extension != null) {
                        FieldStub stub = FieldStub.INSTANCE;
                        throw new NoSuchMethodError();
                    }

                    limitNew = WireReader.parseUnknownField(tag, input, position, limit, unknownFieldSetLite, slot);
                    position = limitNew;
                    continue;
                } else {
                    limitNew = WireReader.skipField(tag, input, position, limit, slot);
                    position = limitNew;
                    continue;
                }
            } else {

                // typeId and rawBytes gather the item's field 2 and field 3. The bytes are stored
                // only after the item ends, so the order of the two inside the item does not
                // matter.
                int typeId = 0;
                ByteString rawBytes = null;

                while (position < limit) {
                    position = WireReader.readVarint(input, position, slot);
                    tag = slot.index;
                    int fieldNumber = tag >>> 3;
                    int wireType = tag & 7;

                    if (fieldNumber != 2) {

                        if (fieldNumber == 3) {
                            if (generatedExtension != null) {
                                FieldStub stub = FieldStub.INSTANCE;
                                throw new NoSuchMethodError();
                            }
                            if (wireType == 2) {
                                position = WireReader.readBytes(input, position, slot);
                                rawBytes = (ByteString) slot.payload;
                                continue;
                            }

                        }

                    } else {

                        // Field 2 read as a varint gives the type id, which also selects the
                        // extension used for the item.
                        if (wireType == 0) {
                            position = WireReader.readVarint(input, position, slot);
                            typeId = slot.index;
                            generatedExtension = slotOwner.findExtension(messageLite, typeId);
                            continue;
                        }

                    }
                    // Tag 12 (field 1, wire type 4) ends the item. Any other field reaching here,
                    // including field 2 or 3 with an unexpected wire type, is skipped.
                    if (tag == 12) {
                        break;
                    }

                    position = WireReader.skipField(tag, input, position, limit, slot);
                }

                // An item without field 3 stores nothing. Otherwise the bytes are kept under tag
                // typeId<<3|2, e.g. type id 5 gives 42. A missing field 2 leaves typeId at 0.
                if (rawBytes != null) {
                    unknownFieldSetLite.storeField(typeId<<3|2, rawBytes);
                }
            }

        }
        // Parsing must end exactly at limit. A field running past it leaves position beyond limit,
        // and the exception from zzkb.Z() is thrown.
        if (position != limit) {
            throw zzkb.Z();
        }
    }

    @Override
    public int hashCodeOf(GeneratedMessageLite message) {
        // Mixes the extensions hash in as h*53 + ext; e.g. 2 and 7 give 113.
        int hashCode = message.unknownFields.hashCode();
        if (hasExtensions) {
            SmallSortedMap smallSortedMap = ((GeneratedMessageLite.ExtendableMessage) message).extensions.fields;
            int extensionsHash = smallSortedMap.hashCode();
            hashCode = hashCode * 53 + extensionsHash;
        }
        return hashCode;
    }

    @Override
    public void makeImmutable(T value) {
        // Both steps run for every value, so only ExtendableMessage instances can be made
        // immutable here.
        SharedHelpers2.clearFlag(value);
        ((GeneratedMessageLite.ExtendableMessage) value).extensions.makeImmutable();
    }

    @Override
    public boolean isInitialized(T value) {
        // The result is true for any ExtendableMessage; a value of another type fails the cast.
        GeneratedMessageLite.ExtendableMessage extendableMessage = (GeneratedMessageLite.ExtendableMessage) value;
        extendableMessage.extensions.entrySet();
        return true;
    }

    @Override
    public boolean isEqual(GeneratedMessageLite first, Object second) {
        GeneratedMessageLite message1 = first;
        GeneratedMessageLite message2 = (GeneratedMessageLite) second;
        UnknownFieldSetLite fields1 = message1.unknownFields;
        UnknownFieldSetLite fields2 = message2.unknownFields;
        // Unknown fields are compared first. Extensions are compared only when those match and
        // hasExtensions is set.
        if (!fields1.equals(fields2)) {
            return false;
        }

        if (hasExtensions) {
            boolean extensionsEqual = ((GeneratedMessageLite.ExtendableMessage) message1).extensions
                    .equals(((GeneratedMessageLite.ExtendableMessage) message2).extensions);
            return extensionsEqual;
        } else {
            return true;
        }

    }

    @Override
    public void writeTo(T value, Writer writer) throws IOException {
        GeneratedMessageLite.ExtendableMessage extendableMessage = (GeneratedMessageLite.ExtendableMessage) value;
        Iterator iterator = extendableMessage.extensions.overflowEntries();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((FieldType) entry.getKey()).validate();
            throw null;
        }

        GeneratedMessageLite generatedMessage = (GeneratedMessageLite) value;
        UnknownFieldSetLite unknownFields = generatedMessage.unknownFields;

        // Calling getClass() on each forces an immediate NullPointerException if either is null.
        unknownFields.getClass();
        writer.getClass();

        // Each unknown entry is written as an item holding its field number and payload.
        // ByteString values go out directly; MessageLite values are preceded by their serialized
        // size.
        for (int i = 0; i < unknownFields.count; i++) {
            int fieldNumber = unknownFields.tags[i] >>> 3;
            Object valueRaw = unknownFields.values[i];
            // writer must be a ProtoWriter4. The cast happens per entry, so with no entries it
            // never runs.
            ProtoWriter4 protoWriter = (ProtoWriter4) writer;
            protoWriter.getClass();
            if (valueRaw instanceof ByteString) {
                ByteString byteString = (ByteString) valueRaw;
                zzjc.cON output = protoWriter.output;
                output.U(1, 3);
                output.V(2, fieldNumber);
                output.M(3, byteString);
                output.U(1, 4);
            } else {
                MessageLite messageLite = (MessageLite) valueRaw;
                zzjc.cON output = protoWriter.output;
                output.U(1, 3);
                output.V(2, fieldNumber);
                output.U(3, 2);
                int serializedSize = messageLite.getSerializedSize();
                output.T(serializedSize);
                messageLite.writeTo(output);
                output.U(1, 4);
            }
        }
    }

    @Override
    public void mergeFrom(T value, T from) {
        // Unknown fields are always merged; extensions are merged only when hasExtensions is true.
        SchemaUtil.mergeUnknown(value, from);
        if (hasExtensions) {
            SchemaUtil.mergeExtensions(ByteBuffer2.EXTENSION, value, from);
        }
    }
}
