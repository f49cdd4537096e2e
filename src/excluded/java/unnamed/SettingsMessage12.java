/*
 * Protocol-buffer message with an optional int field 1 (version, default 6), a repeated
 * ChildMessage field 2 (items), a repeated int field 31 (ids) and extensions. Bytes enter through
 * PARSER or Builder.mergeFromInput, and both run the parsing constructor. The Builder accumulates
 * values, and buildPartial hands its lists to a new message. bitField0 records whether version was
 * set, and only a set version is written or counted in the size. Serialized size and
 * initialization state are cached on the first call and not recomputed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class SettingsMessage12 extends BaseMessage.ExtensibleMessage<SettingsMessage12>  {
    /**
     * Shared empty message. Builder.mergeFrom returns at once when given this exact instance, and
     * the static block gives it the same defaults a parse with no fields produces.
     */
    public static final SettingsMessage12 DEFAULT_INSTANCE = new SettingsMessage12(0);

    public static final AbstractMessageParser PARSER = new AbstractMessageParser() {
        @Override
        public final Object parsePartialFrom(CodedInput input, ExtensionLookup extensionRegistry) throws InvalidProtocolBufferException {
            return new SettingsMessage12(input, extensionRegistry);
        }
    };

    /**
     * Bit 0x1 is set when field 1 was read or merged; the list fields carry no presence bit in the
     * message.
     */
    public int bitField0;
    public int version;
    public List<ChildMessage> items;
    public List<Integer> ids;
    /**
     * Both caches start at -1, meaning not computed. isInitialized stores 0 or 1, and
     * getSerializedSize stores the byte count.
     */
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public final ByteSequence unknownFields;

    static {
        DEFAULT_INSTANCE.version = 6;
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.ids = Collections.emptyList();
    }

    /**
     * Only the unknown fields come from the builder here; buildPartial copies version, items, ids
     * and the presence bit after this returns.
     */
    public SettingsMessage12(Builder builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.unknownFields;
    }
    /**
     * The int argument is ignored. This form is used for DEFAULT_INSTANCE, whose defaults the
     * static block sets.
     */
    public SettingsMessage12(int defaultMarker) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = ByteSequence.EMPTY;
    }

    @Override
    public final ProtoMessage.MessageBuilder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ProtoMessage.MessageBuilder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * Reads tags until tag 0, or until parseUnknownField refuses one. Each tag is the field number
     * shifted left three bits plus the wire type. So 8 is field 1 as a varint, 18 is field 2
     * length-delimited, 248 is field 31 as one varint and 250 is field 31 packed.
     */
    public SettingsMessage12(
            CodedInput input,
            ExtensionLookup extensionRegistry)
            throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        version = 6;
        items = Collections.emptyList();
        ids = Collections.emptyList();
        // Local bits 0x2 and 0x4 mark that items or ids hold an ArrayList created by this parse.
        // Later entries append to it rather than to the shared empty list.
        int mutable_bitField0_ = 0;
        ByteSequence.Output unknownFields =
                new ByteSequence.Output();
        CodedOutputStream output = CodedOutputStream.d(unknownFields, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags not handled above go to parseUnknownField, together with the output
                        // that collects unknown bytes; a false return ends the loop.
                        if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // A repeated field 1 overwrites version, so the last occurrence wins.
                        bitField0 |= 0x00000001;
                        version = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                            items = new ArrayList<ChildMessage>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        items.add(input.readMessage(ChildMessage.PARSER, extensionRegistry));
                        break;
                    }
                    case 248: {
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            ids = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        ids.add(input.readInt32());
                        break;
                    }
                    case 250: {
                        // packed form of field 31
                        int length = input.readInt32();
                        // pushLimit caps reading at the packed length. For example, length 3
                        // holding the varints 5 (one byte) and 300 (two bytes) adds two ids; then
                        // bytesUntilLimit reaches 0 and popLimit restores the outer limit.
                        int limit = input.pushLimit(length);
                        // An empty packed run creates no list, so ids keeps whatever it already
                        // held.
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.bytesUntilLimit() > 0) {
                            ids = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        while (input.bytesUntilLimit() > 0) {
                            ids.add(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly built message is attached through C, so Builder.mergeFromInput can still
            // merge the fields read before the error.
            e.C =  this;
            throw e;
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped in the same exception type, keeping only the message
            // text.
            InvalidProtocolBufferException e2 =  new InvalidProtocolBufferException(e.getMessage());
            e2.C =  this;
            throw e2;
        } finally {
            // This runs on success and failure alike, so even a partial message gets read-only
            // lists and its captured unknown bytes.
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                items = Collections.unmodifiableList(items);
            }
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                ids = Collections.unmodifiableList(ids);
            }
            try {
                output.c();
            } catch (java.io.IOException e) {
            } finally {
                // The inner finally sets unknownFields even when the call on output throws; that
                // IOException is swallowed.
                this.unknownFields = unknownFields.toByteSequence();
            }
            // lockExtensions is the last step, after all fields and unknown bytes are in place.
            lockExtensions();
        }
    }

    public SettingsMessage12() {
        throw null;
    }

    public static final class Builder extends BaseMessage.ExtensibleBuilder {
        public int bitField0;
        /**
         * Builder defaults match DEFAULT_INSTANCE. In the builder's bitField0, 0x1 means version
         * was set, and 0x2 and 0x4 mean items or ids is a private ArrayList that may be appended
         * to.
         */
        public int version = 6;
        public List<ChildMessage> items =
                Collections.emptyList();
        public List<Integer> ids =
                Collections.emptyList();

        @Override
        public final ProtoMessage.MessageBuilder mergeFrom(CodedInput input, ExtensionLookup extensionRegistry) throws IOException {
            mergeFromInput(input, extensionRegistry);
            return this;
        }

        @Override
        public final AbstractProtoMessage.AbstractBuilder mergeFromStream(CodedInput input, ExtensionLookup extensionRegistry) throws IOException {
            mergeFromInput(input, extensionRegistry);
            return this;
        }

        /**
         * Runs buildPartial and then the initialization check, so an uninitialized child item or
         * extension makes it throw UninitializedMessageException.
         */
        @Override
        public final ProtoMessage build() {
            SettingsMessage12 result = buildPartial();
            if (!result.isInitialized()) {
                throw new UninitializedMessageException();
            }
            return result;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            // The copy goes through buildPartial, which freezes this builder's lists. The clone
            // and this builder then share those lists until one of them appends, which copies
            // first.
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final BaseMessage.BaseBuilder copy() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final BaseMessage.BaseBuilder mergeFromMessage(BaseMessage other) {
            mergeFrom((SettingsMessage12) other);
            return this;
        }

        /**
         * Only bit 0x1 carries over to the result. Lists the builder owns are wrapped read-only
         * and their bits cleared. The message and builder then share them, and a later merge into
         * this builder copies a list before adding to it.
         */
        public final SettingsMessage12 buildPartial() {
            SettingsMessage12 result =  new SettingsMessage12(this);
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.version = version;
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                items = Collections.unmodifiableList(items);
                bitField0 = (bitField0 & ~0x00000002);
            }
            result.items = items;
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                ids = Collections.unmodifiableList(ids);
                bitField0 = (bitField0 & ~0x00000004);
            }
            result.ids = ids;
            result.bitField0 = to_bitField0_;
            return result;
        }

        public final void mergeFrom(SettingsMessage12 other) {
            // version is copied only when other has it set. A list is adopted as-is when this
            // builder's list is empty, and appended otherwise. Example: items empty, merging [a]
            // adopts other's list with 0x2 clear; a second merge with [b] copies into a new
            // ArrayList, sets 0x2 and gives [a, b].
            if (other == SettingsMessage12.DEFAULT_INSTANCE) return;
            if (((other.bitField0 & 0x00000001) == 0x00000001)) {
                bitField0 |= 0x00000001;
                version = other.version;
            }
            if (!other.items.isEmpty()) {
                if (items.isEmpty()) {
                    items = other.items;
                    bitField0 = (bitField0 & ~0x00000002);
                } else {
                    if (!((bitField0 & 0x00000002) == 0x00000002)) {
                        items =
                                new ArrayList<ChildMessage>(items);
                        bitField0 |= 0x00000002;
                    }
                    items.addAll(other.items);
                }
            }
            if (!other.ids.isEmpty()) {
                if (ids.isEmpty()) {
                    ids = other.ids;
                    bitField0 = (bitField0 & ~0x00000004);
                } else {
                    if (!((bitField0 & 0x00000004) == 0x00000004)) {
                        ids =
                                new ArrayList<Integer>(ids);
                        bitField0 |= 0x00000004;
                    }
                    ids.addAll(other.ids);
                }
            }
            mergeExtensions(other);
            // Extensions are merged, and unknown bytes are concatenated with this builder's after
            // its own.
            this.unknownFields = this.unknownFields.concat(other.unknownFields);
        }

        /**
         * Parses a whole message and then merges it. On InvalidProtocolBufferException, the
         * partial message from the exception's C field is merged in the finally block before the
         * rethrow, so fields read before the error are kept.
         */
        public final void mergeFromInput(
                CodedInput input,
                ExtensionLookup extensionRegistry)
                throws java.io.IOException {
            SettingsMessage12 parsedMessage = null;
            try {
                PARSER.getClass();
                parsedMessage = new SettingsMessage12(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SettingsMessage12) e.C;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills the memoized size before writing; the returned value is not used here.
        getSerializedSize();
        BaseMessage.ExtensibleMessage.ExtensionFieldWriter extensionWriter = new BaseMessage.ExtensibleMessage.ExtensionFieldWriter();
        // Output order is field 1, then field 2, then field 31 with one call per id, then
        // extensions below 19000 via extensionWriter, and last the stored unknown bytes.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.g(1, version);
        }
        for (int i = 0; i < items.size(); i++) {
            output.i(2, items.get(i));
        }
        for (int i = 0; i < ids.size(); i++) {
            output.g(31, ids.get(i));
        }
        extensionWriter.writeBefore(19000, output);
        output.l(unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        // After the first call, the cached size is returned as is.
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.Code(1, version);
        }
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.L(2, items.get(i));
        }
        {
            int dataSize = 0;
            for (int i = 0; i < ids.size(); i++) {
                dataSize += CodedOutputStream
                        .Z(ids.get(i));
            }
            size += dataSize;
            // Each id carries its own field-31 tag. The tag value 248 is above 127, so it takes
            // two varint bytes; three ids, for example, add 6 bytes on top of their data.
            size += 2 * ids.size();
        }
        size += extensionsSize();
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        // Uses the cached answer first. Otherwise every item and the extensions must be
        // initialized, and the result is stored as 1 or 0; version need not be set.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

}
