/*
 * Protocol buffer message with four optional scalar fields (timestamp, duration, flag, mode), a
 * repeated Item field, a repeated integer code field, extensions and unknown fields. Decoding
 * happens in the stream constructor, which both PARSER and the Builder use. The Builder gathers
 * values through mergeFrom and turns them into a message in buildPartial. The message records
 * which scalars are present in bitField, and the builder uses two higher bits to mark lists it
 * owns and may change. Serialized size and the initialization check are computed once and cached,
 * and writeTo depends on that size pass having run.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class EventMessage2 extends ExtendableMessage.Extendable<EventMessage2> {
    public static final AbstractMessageParser PARSER;
    public static final EventMessage2 DEFAULT_INSTANCE;

    /**
     * Presence bits: 1 timestamp, 2 duration, 4 flag, 8 mode. A scalar is written, sized and
     * merged only when its bit is set.
     */
    public int bitField;

    public int timestampValue;

    public int durationValue;

    public boolean flagValue;

    public Mode modeValue;

    /**
     * Repeated field 5, read from tag 42.
     */
    public List<Item> itemList;

    /**
     * Repeated field 6, accepted both packed under tag 50 and as one value per tag 48; both forms
     * append to this same list.
     */
    public List<Integer> codeList;
    /**
     * Byte length of the packed code payload, filled by getSerializedSize and read by writeTo; it
     * is -1 until computed.
     */
    public int packedSizeCache;
    /**
     * Cached isInitialized result: -1 not yet checked, 0 false, 1 true.
     */
    public byte memoizedInitialized;
    public int memoizedSize;
    public final UnknownFieldSet unknownFields;

    /**
     * Wire values 0, 1 and 2. INV is the default when field 4 is absent, and any other wire value
     * goes to the unknown fields instead.
     */
    public enum Mode implements ProtoEnums.Sized {
        IN(0),
        OUT(1),
        INV(2);

        public final int number;

        Mode(int value) {
            this.number = value;
        }

        @Override
        public final int size() {
            return this.number;
        }
    }

    /**
     * Takes only the unknown fields from the builder; buildPartial assigns the other fields and
     * the presence bits after this returns.
     */
    public EventMessage2(EventMessage2.Builder builder) {
        super(builder);
        this.packedSizeCache = -1;
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Mutable counterpart used to assemble a message. Bits 16 and 32 of its bitField mean itemList
     * or codeList is a private ArrayList this builder may append to; a cleared bit means the list
     * may be shared and must be copied before any change.
     */
    public static final class Builder extends ExtendableMessage.ExtendableBuilder {

        public int bitField;

        public int timestampValue;

        public int durationValue;

        public boolean flagValue;

        public Mode modeValue = Mode.INV;

        public List<Item> itemList = Collections.emptyList();

        public List<Integer> codeList = Collections.emptyList();

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            mergeFromStream(codedInputStream, extensionRegistryLite);
            return this;
        }

        @Override
        public final AbstractMessage.Builder mergePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            mergeFromStream(codedInputStream, extensionRegistryLite);
            return this;
        }

        /**
         * Throws when isInitialized rejects the result, meaning timestamp or duration is missing
         * or an item or extension is uninitialized; buildPartial skips this check.
         */
        @Override
        public final MessageLite build() {
            EventMessage2 buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw new UninitializedMessageException();
        }

        /**
         * Builds a partial message and merges it into a fresh builder. Because buildPartial
         * freezes this builder's lists, both builders start out sharing them, and each copies its
         * list before its next append.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            EventMessage2.Builder builder = new EventMessage2.Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final ExtendableMessage.Builder cloneBuilder() {
            EventMessage2.Builder builder = new EventMessage2.Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final ExtendableMessage.Builder mergeFromMessage(ExtendableMessage message) {
            mergeFrom((EventMessage2) message);
            return this;
        }

        /**
         * Example: a builder bitField of 53 (bits 1, 4, 16, 32) gives the message a bitField of 5,
         * because only bits 1 to 8 describe presence. Bits 16 and 32 are cleared here after the
         * lists are wrapped unmodifiable, so a later append on this builder copies the list
         * instead of changing the built message.
         */
        public final EventMessage2 buildPartial() {
            EventMessage2 eventMessage2 = new EventMessage2(this);
            int i = this.bitField;
            int i2 = 1;
            if ((i & 1) != 1) {
                i2 = 0;
            }
            eventMessage2.timestampValue = this.timestampValue;
            if ((i & 2) == 2) {
                i2 |= 2;
            }
            eventMessage2.durationValue = this.durationValue;
            if ((i & 4) == 4) {
                i2 |= 4;
            }
            eventMessage2.flagValue = this.flagValue;
            if ((i & 8) == 8) {
                i2 |= 8;
            }
            eventMessage2.modeValue = this.modeValue;
            if ((i & 16) == 16) {
                this.itemList = Collections.unmodifiableList(this.itemList);
                this.bitField = this.bitField & -17;
            }
            eventMessage2.itemList = this.itemList;
            if ((this.bitField & 32) == 32) {
                this.codeList = Collections.unmodifiableList(this.codeList);
                this.bitField = this.bitField & -33;
            }
            eventMessage2.codeList = this.codeList;
            eventMessage2.bitField = i2;
            return eventMessage2;
        }

        /**
         * If the stream constructor fails, the exception carries the partly read message. That
         * message is merged before the rethrow, so fields read before the error still reach this
         * builder. On success the whole message is merged.
         */
        public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            EventMessage2 partial = null;
            EventMessage2 eventMessage2;
            try {
                try {
                    EventMessage2.PARSER.getClass();
                    eventMessage2 = new EventMessage2(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    partial = (EventMessage2) e.C;
                    throw e;
                }
            } catch (Throwable th) {
                if (partial != null) {
                    mergeFrom(partial);
                }
                throw th;
            }
            mergeFrom(eventMessage2);
        }

        /**
         * Scalars set in the argument overwrite this builder's values, and unset ones leave them
         * alone; merging DEFAULT_INSTANCE returns at once.
         */
        public final void mergeFrom(EventMessage2 eventMessage2) {
            if (eventMessage2 == EventMessage2.DEFAULT_INSTANCE) {
                return;
            }
            int i = eventMessage2.bitField;
            if ((i & 1) == 1) {
                int i2 = eventMessage2.timestampValue;
                this.bitField |= 1;
                this.timestampValue = i2;
            }
            if ((i & 2) == 2) {
                int i3 = eventMessage2.durationValue;
                this.bitField |= 2;
                this.durationValue = i3;
            }
            if ((i & 4) == 4) {
                boolean z = eventMessage2.flagValue;
                this.bitField |= 4;
                this.flagValue = z;
            }
            if ((i & 8) == 8) {
                Mode mode = eventMessage2.modeValue;
                // A null mode throws NullPointerException here, before the presence bit is set.
                mode.getClass();
                this.bitField |= 8;
                this.modeValue = mode;
            }
            // An empty own list simply adopts the other message's list and clears bit 16 to mark
            // it shared. A non-empty own list is copied into an ArrayList once, bit 16 is set, and
            // the other list is appended.
            if (!eventMessage2.itemList.isEmpty()) {
                if (this.itemList.isEmpty()) {
                    this.itemList = eventMessage2.itemList;
                    this.bitField &= -17;
                } else {
                    if ((this.bitField & 16) != 16) {
                        this.itemList = new ArrayList<>(this.itemList);
                        this.bitField |= 16;
                    }
                    this.itemList.addAll(eventMessage2.itemList);
                }
            }
            // Codes follow the same rule: builder codes [1] merged with message codes [2, 3] give
            // [1, 2, 3].
            if (!eventMessage2.codeList.isEmpty()) {
                if (this.codeList.isEmpty()) {
                    this.codeList = eventMessage2.codeList;
                    this.bitField &= -33;
                } else {
                    if ((this.bitField & 32) != 32) {
                        this.codeList = new ArrayList<>(this.codeList);
                        this.bitField |= 32;
                    }
                    this.codeList.addAll(eventMessage2.codeList);
                }
            }
            mergeExtensionFields(eventMessage2);
            this.unknownFields = this.unknownFields.F(eventMessage2.unknownFields);
        }
    }

    static {
        // PARSER delegates to the stream constructor, so parsing through it and through the
        // Builder takes the same decoding path.
        PARSER = new AbstractMessageParser() {
            @Override
            public final Object C(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new EventMessage2(codedInputStream, extensionRegistryLite);
            }
        };
        // The default instance keeps bitField 0, so no scalar counts as present and isInitialized
        // returns false for it.
        EventMessage2 eventMessage2 = new EventMessage2(0);
        DEFAULT_INSTANCE = eventMessage2;
        eventMessage2.timestampValue = 0;
        eventMessage2.durationValue = 0;
        eventMessage2.flagValue = false;
        eventMessage2.modeValue = Mode.INV;
        eventMessage2.itemList = Collections.emptyList();
        eventMessage2.codeList = Collections.emptyList();
    }

    public EventMessage2(int i) {
        this.packedSizeCache = -1;
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = UnknownFieldSet.C;
    }

    /**
     * Reads tags until tag 0, or until parseUnknownField returns false. Tags follow the protobuf
     * rule of field number times 8 plus wire type: 8, 16, 24 and 32 are fields 1 to 4 as varints,
     * 42 is field 5 as an embedded Item, and 48 and 50 are field 6 unpacked and packed. Local bits
     * 16 and 32 in i record that a fresh ArrayList was made. Whether parsing ends normally or by
     * exception, those lists are wrapped unmodifiable, gathered unknown data becomes
     * unknownFields, and extensions are made immutable.
     */
    public EventMessage2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.packedSizeCache = -1;
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.timestampValue = 0;
        this.durationValue = 0;
        this.flagValue = false;
        Mode mode = Mode.INV;
        this.modeValue = mode;
        this.itemList = Collections.emptyList();
        this.codeList = Collections.emptyList();
        UnknownFieldSet.Output unknownOutput = new UnknownFieldSet.Output();
        CodedOutputStream output = CodedOutputStream.d(unknownOutput, 1);
        boolean z = false;
        int i = 0;
        while (!z) {
            try {
                try {
                    int tag = codedInputStream.h();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.bitField |= 1;
                            this.timestampValue = codedInputStream.e();
                        } else if (tag == 16) {
                            this.bitField |= 2;
                            this.durationValue = codedInputStream.e();
                        } else if (tag == 24) {
                            this.bitField |= 4;
                            this.flagValue = codedInputStream.f() != 0;
                        } else if (tag == 32) {
                            int value = codedInputStream.e();
                            // Values 0, 1 and 2 map to IN, OUT and INV. For any other value, such
                            // as 7, the tag and value are passed to the unknown-field output and
                            // bit 8 stays clear, so modeValue keeps INV.
                            Mode mode2 = value != 0 ? value != 1 ? value != 2 ? null : mode : Mode.OUT : Mode.IN;
                            if (mode2 == null) {
                                output.p(tag);
                                output.p(value);
                            } else {
                                this.bitField |= 8;
                                this.modeValue = mode2;
                            }
                        } else if (tag == 42) {
                            if ((i & 16) != 16) {
                                this.itemList = new ArrayList<>();
                                i |= 16;
                            }
                            this.itemList.add(codedInputStream.a(Item.q, extensionRegistryLite));
                        } else if (tag != 48) {
                            if (tag != 50) {
                                if (!parseUnknownField(codedInputStream, output, extensionRegistryLite, tag)) {
                                    z = true;
                                }
                            } else {
                                int limit = codedInputStream.L(codedInputStream.e());
                                if ((i & 32) != 32 && codedInputStream.Code() > 0) {
                                    this.codeList = new ArrayList<>();
                                    i |= 32;
                                }
                                while (codedInputStream.Code() > 0) {
                                    this.codeList.add(Integer.valueOf(codedInputStream.e()));
                                }
                                codedInputStream.Z(limit);
                            }
                        } else {
                            if ((i & 32) != 32) {
                                this.codeList = new ArrayList<>();
                                i |= 32;
                            }
                            this.codeList.add(Integer.valueOf(codedInputStream.e()));
                        }
                    } else {
                        z = true;
                    }
                } catch (InvalidProtocolBufferException e2) {
                    e2.C = this;
                    throw e2;
                } catch (IOException e3) {
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e3.getMessage());
                    invalidProtocolBufferException.C = this;
                    throw invalidProtocolBufferException;
                }
            } catch (Throwable th) {
                if ((i & 16) == 16) {
                    this.itemList = Collections.unmodifiableList(this.itemList);
                }
                if ((i & 32) == 32) {
                    this.codeList = Collections.unmodifiableList(this.codeList);
                }
                try {
                    output.c();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = unknownOutput.F();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        if ((i & 16) == 16) {
            this.itemList = Collections.unmodifiableList(this.itemList);
        }
        if ((i & 32) == 32) {
            this.codeList = Collections.unmodifiableList(this.codeList);
        }
        try {
            output.c();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = unknownOutput.F();
        }
        makeExtensionsImmutable();
    }

    public EventMessage2() {
        throw null;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Must run first because it fills packedSizeCache, which is written below as the length of
        // the packed code block.
        getSerializedSize();
        ExtendableMessage.Extendable.ExtensionWriter extensionWriter = new ExtendableMessage.Extendable.ExtensionWriter();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.g(1, this.timestampValue);
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.g(2, this.durationValue);
        }
        if ((this.bitField & 4) == 4) {
            boolean z = this.flagValue;
            codedOutputStream.r(3, 0);
            codedOutputStream.k(z ? 1 : 0);
        }
        if ((this.bitField & 8) == 8) {
            codedOutputStream.f(4, this.modeValue.number);
        }
        for (int i = 0; i < this.itemList.size(); i++) {
            codedOutputStream.i(5, this.itemList.get(i));
        }
        // Codes are written packed: tag 50 and the cached payload length once, then each value
        // with no tag of its own. An empty list writes no header.
        if (this.codeList.size() > 0) {
            codedOutputStream.p(50);
            codedOutputStream.p(this.packedSizeCache);
        }
        for (int i2 = 0; i2 < this.codeList.size(); i2++) {
            codedOutputStream.h(this.codeList.get(i2).intValue());
        }
        extensionWriter.C(1000, codedOutputStream);
        codedOutputStream.l(this.unknownFields);
    }

    /**
     * The total is cached in memoizedSize, so it reflects the fields as they were at the first
     * call.
     */
    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        int i3 = 0;
        int size = (this.bitField & 1) == 1 ? CodedOutputStream.Code(1, this.timestampValue) + 0 : 0;
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.Code(2, this.durationValue);
        }
        if ((this.bitField & 4) == 4) {
            // The tag size for field 3, plus one byte for the boolean value.
            size += CodedOutputStream.b(3) + 1;
        }
        if ((this.bitField & 8) == 8) {
            size += CodedOutputStream.C(4, this.modeValue.number);
        }
        for (int i4 = 0; i4 < this.itemList.size(); i4++) {
            size += CodedOutputStream.L(5, this.itemList.get(i4));
        }
        // i3 sums the encoded sizes of all codes. A non-empty list then adds one byte for tag 50
        // plus the size of the length prefix; an empty list adds nothing, while packedSizeCache
        // still becomes 0.
        while (i2 < this.codeList.size()) {
            i3 += CodedOutputStream.Z(this.codeList.get(i2).intValue());
            i2++;
        }
        i = size + i3;
        if (!this.codeList.isEmpty()) {
            i = (i + 1) + CodedOutputStream.Z(i3);
        }
        this.packedSizeCache = i3;
        i += extensionsSerializedSize();
        i = i + this.unknownFields.size();
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * A message is initialized only when timestamp (bit 1) and duration (bit 2) are set and every
     * item and all extensions are initialized. Example: a message with only bit 1 set returns
     * false and caches 0, so later calls return false without checking again.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        if ((this.bitField & 1) == 1) {
            if ((this.bitField & 2) != 2) {
                this.memoizedInitialized = (byte) 0;
                return false;
            }
            for (int i = 0; i < this.itemList.size(); i++) {
                if (!this.itemList.get(i).isInitialized()) {
                    this.memoizedInitialized = (byte) 0;
                    return false;
                }
            }
            if (isExtensionsInitialized()) {
                this.memoizedInitialized = (byte) 1;
                return true;
            }
            this.memoizedInitialized = (byte) 0;
            return false;
        }
        this.memoizedInitialized = (byte) 0;
        return false;
    }

}
