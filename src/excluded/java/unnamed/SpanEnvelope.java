/*
 * Protocol-buffer lite message holding three optional sub-messages (kind, range, target), a
 * repeated items list, extension fields and preserved unknown fields. Bytes are parsed by the
 * streaming constructor, which PARSER and Builder.parseAndMerge both use; Builder accumulates
 * fields and buildPartial copies them into a message. Presence of each optional field is tracked
 * in bitField0, and writeTo and getSerializedSize emit only fields whose bit is set. Size and
 * initialization results are memoized, so a built message's fields must not be changed afterwards.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class SpanEnvelope extends LiteMessage.Base<SpanEnvelope> {
    /**
     * Presence bits: 1 kind, 2 range, 4 target; items has no bit and is judged by emptiness.
     */
    public int bitField0;
    public SpanKind kind;
    public SpanRange range;
    public SpanTarget target;
    public List<SpanItem> items;
    /**
     * Memoized isInitialized result: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached getSerializedSize result; -1 until first computed.
     */
    public int memoizedSerializedSize = -1;
    public final ProtoBytes unknownFields;
    public static final MessageParser PARSER = new MessageParser() {
        @Override
        public final Object parsePartialFrom(ProtoInput input, ExtensionLookup extensionLookup) throws InvalidProtocolBufferException {
            return new SpanEnvelope(input, extensionLookup);
        }
    };
    /**
     * Shared empty message; the static block fills its fields because the int constructor sets
     * only unknownFields. mergeFrom checks for it by identity to skip merging.
     */
    public static final SpanEnvelope DEFAULT_INSTANCE = new SpanEnvelope(0);

    static {
        DEFAULT_INSTANCE.kind = SpanKind.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.range = SpanRange.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.target = SpanTarget.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public static final class Builder extends LiteMessage.BaseBuilder {
        /**
         * Same presence bits as the message plus bit 8, set while items is a private ArrayList
         * this builder may append to; without it the list may be shared or unmodifiable and is
         * copied before any append.
         */
        public int bitField0;
        public SpanKind kind;
        public SpanRange range;
        public SpanTarget target;
        public List<SpanItem> items;

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Snapshots with buildPartial and merges that into a new builder, so both then share
            // the frozen items list and each copies it before its next append.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final ProtoOrBuilder.Builder mergeFromInput(ProtoInput input, ExtensionLookup extensionLookup) throws IOException {
            parseAndMerge(input, extensionLookup);
            return this;
        }

        @Override
        public final ProtoOrBuilder build() {
            SpanEnvelope buildPartial = buildPartial();
            // Rejects messages whose sub-fields fail isInitialized; buildPartial alone skips this
            // check.
            if (!buildPartial.isInitialized()) {
                throw new UninitializedMessageException();
            }
            return buildPartial;
        }

        public final SpanEnvelope buildPartial() {
            SpanEnvelope spanEnvelope = new SpanEnvelope(this);
            int fromBits = this.bitField0;
            // Presence bits are copied one at a time; bit 8 is builder-only and never reaches the
            // message.
            int toBits = (fromBits & 1) == 1 ? 1 : 0;
            spanEnvelope.kind = kind;
            toBits |= (fromBits & 2) == 2 ? 2 : 0;
            spanEnvelope.range = range;
            toBits |= (fromBits & 4) == 4 ? 4 : 0;
            spanEnvelope.target = target;
            // Freezes the list handed to the message and clears bit 8 (the -9 mask is ~8), so
            // later appends here copy the list instead of changing the built message.
            if ((this.bitField0 & 8) == 8) {
                items = Collections.unmodifiableList(items);
                this.bitField0 &= -9;
            }
            spanEnvelope.items = items;
            spanEnvelope.bitField0 = toBits;
            return spanEnvelope;
        }

        @Override
        public final AbstractLiteMessage.Builder mergeFromStream(ProtoInput input, ExtensionLookup extensionLookup) throws IOException {
            parseAndMerge(input, extensionLookup);
            return this;
        }

        @Override
        public final LiteMessage.Builder mergeFromMessage(LiteMessage message) {
            mergeFrom((SpanEnvelope) message);
            return this;
        }

        @Override
        public final LiteMessage.Builder cloneBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        /**
         * Starts every field at its default so mergeFrom and buildPartial never meet a null field.
         */
        public Builder() {
            kind = SpanKind.DEFAULT_INSTANCE;
            range = SpanRange.DEFAULT_INSTANCE;
            target = SpanTarget.DEFAULT_INSTANCE;
            items = Collections.emptyList();
        }

        public final void parseAndMerge(ProtoInput input, ExtensionLookup extensionLookup) throws IOException {
            SpanEnvelope spanEnvelope = null;
            SpanEnvelope parsed;
            try {
                try {
                    // Parses into a new message first; on failure, whatever was read before the
                    // error is still merged into this builder before the exception propagates.
                    parsed = new SpanEnvelope(input, extensionLookup);
                } catch (InvalidProtocolBufferException e) {
                    spanEnvelope = (SpanEnvelope) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable e2) {
                if (spanEnvelope != null) {
                    mergeFrom(spanEnvelope);
                }
                throw e2;
            }
            mergeFrom(parsed);
        }

        public final void mergeFrom(SpanEnvelope spanEnvelope) {
            SpanRange spanRange;
            SpanKind spanKind;
            // Merging the default instance changes nothing.
            if (spanEnvelope == SpanEnvelope.DEFAULT_INSTANCE) {
                return;
            }
            if ((spanEnvelope.bitField0 & 1) == 1) {
                SpanKind spanKind2 = spanEnvelope.kind;
                // A sub-message present on both sides is merged field by field through a new
                // builder; when this side is unset or default, the incoming one simply replaces
                // it.
                if ((this.bitField0 & 1) == 1 && (spanKind = this.kind) != SpanKind.DEFAULT_INSTANCE) {
                    SpanKind.Builder newBuilder = new SpanKind.Builder();
                    newBuilder.mergeFrom(spanKind);
                    newBuilder.mergeFrom(spanKind2);
                    this.kind = newBuilder.buildPartial();
                } else {
                    this.kind = spanKind2;
                }
                this.bitField0 |= 1;
            }
            if ((spanEnvelope.bitField0 & 2) == 2) {
                SpanRange spanRange2 = spanEnvelope.range;
                if ((this.bitField0 & 2) == 2 && (spanRange = this.range) != SpanRange.DEFAULT_INSTANCE) {
                    SpanRange.Builder newBuilder2 = new SpanRange.Builder();
                    newBuilder2.mergeFrom(spanRange);
                    newBuilder2.mergeFrom(spanRange2);
                    this.range = newBuilder2.buildPartial();
                } else {
                    this.range = spanRange2;
                }
                this.bitField0 |= 2;
            }
            if ((spanEnvelope.bitField0 & 4) == 4) {
                SpanTarget spanTarget = spanEnvelope.target;
                if ((this.bitField0 & 4) == 4 && this.target != SpanTarget.DEFAULT_INSTANCE) {
                    SpanTarget.Builder newBuilder3 = new SpanTarget.Builder();
                    newBuilder3.mergeFrom(this.target);
                    newBuilder3.mergeFrom(spanTarget);
                    this.target = newBuilder3.buildPartial();
                } else {
                    this.target = spanTarget;
                }
                this.bitField0 |= 4;
            }
            // Items are appended. An empty builder list adopts the incoming list by reference and
            // clears bit 8, so it is copied before the next append. Example: a builder holding [a]
            // merging [b, c] copies [a] once, sets bit 8 and ends with [a, b, c].
            if (!spanEnvelope.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = spanEnvelope.items;
                    this.bitField0 &= -9;
                } else {
                    if ((this.bitField0 & 8) != 8) {
                        this.items = new ArrayList<>(this.items);
                        this.bitField0 |= 8;
                    }
                    this.items.addAll(spanEnvelope.items);
                }
            }
            mergeExtensionFields(spanEnvelope);
            // The incoming unknown fields are appended after the builder's own, keeping both in
            // order.
            this.unknownFields = this.unknownFields.concat(spanEnvelope.unknownFields);
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Memoizes sizes before any bytes are written; writeMessage prefixes each sub-message with
        // its length.
        getSerializedSize();
        LiteMessage.Base.ExtensionFieldWriter newExtensionWriter = new LiteMessage.Base.ExtensionFieldWriter();
        int bits = this.bitField0;
        if ((bits & 1) == 1) {
            codedOutputStream.writeMessage(1, this.kind);
        }
        if ((bits & 2) == 2) {
            codedOutputStream.writeMessage(2, this.range);
        }
        if ((bits & 4) == 4) {
            codedOutputStream.writeMessage(3, this.target);
        }
        // Each item is written as its own field-4 entry, in list order.
        for (int index = 0; index < this.items.size(); index++) {
            codedOutputStream.writeMessage(4, this.items.get(index));
        }
        newExtensionWriter.writeUntil(200, codedOutputStream);
        // Unknown fields captured while parsing are written back as-is, so unrecognised data
        // survives a parse-and-write round trip.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int cachedSize = this.memoizedSerializedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        // Sums exactly the fields writeTo writes, so the two must change together; extensions and
        // unknown bytes are added last.
        int size = (this.bitField0 & 1) == 1 ? CodedOutputStream.computeMessageSize(1, this.kind) : 0;
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.range);
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.target);
        }
        for (int index = 0; index < this.items.size(); index++) {
            size += CodedOutputStream.computeMessageSize(4, this.items.get(index));
        }
        int extensionsSerializedSize = extensionsSerializedSize() + size;
        this.memoizedSerializedSize = this.unknownFields.size() + extensionsSerializedSize;
        return this.memoizedSerializedSize;
    }

    @Override
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        // kind is not checked here, only range, target, each item and extensions; the first
        // failure caches 0.
        if ((this.bitField0 & 2) == 2 && !this.range.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        if ((this.bitField0 & 4) == 4 && !this.target.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        for (int index = 0; index < this.items.size(); index++) {
            if (!this.items.get(index).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final ProtoOrBuilder.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final ProtoOrBuilder.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final ProtoOrBuilder getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Leaves field values unset; the static block fills them in for DEFAULT_INSTANCE.
     */
    public SpanEnvelope(int ignored) {
        this.unknownFields = ProtoBytes.EMPTY;
    }

    public SpanEnvelope() {
        throw null;
    }

    public SpanEnvelope(Builder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Starts from defaults so any field missing from the input keeps its default.
     */
    public SpanEnvelope(ProtoInput input, ExtensionLookup extensionLookup) throws InvalidProtocolBufferException {
        this.kind = SpanKind.DEFAULT_INSTANCE;
        this.range = SpanRange.DEFAULT_INSTANCE;
        this.target = SpanTarget.DEFAULT_INSTANCE;
        this.items = Collections.emptyList();
        ProtoBytes.Output unknownFieldsOutput = new ProtoBytes.Output();
        // Unknown fields are copied through this stream and become unknownFields when parsing
        // ends.
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        int mutableBits = 0;
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = input.readTag();
                    // Tag 0 means the input is exhausted. Other tags are the field number shifted
                    // left three bits plus wire type 2 (length-delimited): 10 is field 1, 18 field
                    // 2, 26 field 3, 34 field 4.
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        SpanKind.Builder builder = null;
                        // A repeated occurrence of a singular sub-message merges into the value
                        // already read instead of replacing it, following protobuf's merge rule
                        // for message fields.
                        if ((this.bitField0 & 1) == 1) {
                            SpanKind spanKind = this.kind;
                            builder = new SpanKind.Builder();
                            builder.mergeFrom(spanKind);
                        }
                        this.kind = (SpanKind) input.readMessage(SpanKind.PARSER, extensionLookup);
                        if (builder != null) {
                            builder.mergeFrom(this.kind);
                            this.kind = builder.buildPartial();
                        }
                        this.bitField0 |= 1;
                    } else if (readTag == 18) {
                        SpanRange.Builder builder2 = null;
                        if ((this.bitField0 & 2) == 2) {
                            SpanRange spanRange = this.range;
                            builder2 = new SpanRange.Builder();
                            builder2.mergeFrom(spanRange);
                        }
                        SpanRange spanRange2 = (SpanRange) input.readMessage(SpanRange.PARSER, extensionLookup);
                        this.range = spanRange2;
                        if (builder2 != null) {
                            builder2.mergeFrom(spanRange2);
                            this.range = builder2.buildPartial();
                        }
                        this.bitField0 |= 2;
                    } else if (readTag == 26) {
                        SpanTarget.Builder builder3 = null;
                        if ((this.bitField0 & 4) == 4) {
                            SpanTarget spanTarget = this.target;
                            builder3 = new SpanTarget.Builder();
                            builder3.mergeFrom(spanTarget);
                        }
                        this.target = (SpanTarget) input.readMessage(SpanTarget.PARSER, extensionLookup);
                        if (builder3 != null) {
                            builder3.mergeFrom(this.target);
                            this.target = builder3.buildPartial();
                        }
                        this.bitField0 |= 4;
                    } else if (readTag == 34) {
                        // The first item swaps the shared empty list for a new ArrayList;
                        // mutableBits is local, so bit 8 here only records that this parse created
                        // the list.
                        if ((mutableBits & 8) != 8) {
                            this.items = new ArrayList<>();
                            mutableBits |= 8;
                        }
                        this.items.add((SpanItem) input.readMessage(SpanItem.PARSER, extensionLookup));
                    } else if (!parseUnknownField(input, output, extensionLookup, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message rides on the exception so Builder.parseAndMerge
                    // can merge what was read.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    // Plain I/O errors are rewrapped with the same message, so every parse failure
                    // reaches callers as InvalidProtocolBufferException carrying the partial
                    // message.
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                    invalidProtocolBufferException.unfinishedMessage = this;
                    throw invalidProtocolBufferException;
                }
            } catch (Throwable e3) {
                // Any failure runs the same finishing steps as a normal end before rethrowing, so
                // the partial message has a frozen items list and its unknown fields set.
                if ((mutableBits & 8) == 8) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    // A flush error is ignored; the finally block still keeps whatever bytes were
                    // written.
                    output.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toBytes();
                }
                makeExtensionsImmutable();
                throw e3;
            }
        }
        if ((mutableBits & 8) == 8) {
            this.items = Collections.unmodifiableList(this.items);
        }
        try {
            output.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toBytes();
        }
        makeExtensionsImmutable();
    }
}
