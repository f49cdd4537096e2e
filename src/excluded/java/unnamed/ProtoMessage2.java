/*
 * Holds a protobuf message with one optional int field, number 1, plus extensions and preserved
 * unknown bytes. The stream constructor decodes tags, keeps field 1 and copies every other field
 * into unknownFields; PARSER and the builder's readFrom both go through it. The builder carries
 * the value and its presence bit, and build, clone and copy turn that state into a message. The
 * serialized size and the initialized check are computed once and then cached in the message.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ProtoMessage2 extends GeneratedMessageBase.ExtendableMessage<ProtoMessage2> {
    /**
     * parsePartial builds the message straight from the stream; on a parse error the exception
     * carries the partly filled message.
     */
    public static final MessageParser PARSER = new MessageParser() {
        @Override
        public final Object parsePartial(ProtoInput protoInput, ExtensionRegistryRef extensionRegistry) throws InvalidProtocolBufferException {
            return new ProtoMessage2(protoInput, extensionRegistry);
        }
    };
    /**
     * Compared by identity in mergeFrom, so merging this exact instance is a no-op.
     */
    public static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2(0);
    /**
     * Three states: -1 not yet checked, 0 known missing required content, 1 known complete.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize stores a result; later changes to value or bitField0 do not
     * update it.
     */
    public int memoizedSize;
    public final ByteData unknownFields;
    public int value;
    /**
     * Bit 0 set means value is present; no other bit is read.
     */
    public int bitField0;

    public static final class ProtoMessageBuilder extends GeneratedMessageBase.ExtendableBuilder {
        public int bitField0;
        public int value;

        @Override
        public final MessageContract.Builder mergeFromPartial(ProtoInput protoInput, ExtensionRegistryRef extensionRegistry) throws IOException {
            readFrom(protoInput, extensionRegistry);
            return this;
        }

        @Override
        public final AbstractProto.Builder mergeFromStream(ProtoInput protoInput, ExtensionRegistryRef extensionRegistry) throws IOException {
            readFrom(protoInput, extensionRegistry);
            return this;
        }

        @Override
        public final MessageContract build() {
            ProtoMessage2 protoMessage2 = new ProtoMessage2(this);
            // Only the presence bit carries over: a builder bitField0 of 3 gives 1 on the message,
            // and 2 gives 0.
            int i2 = (this.bitField0 & 1) != 1 ? 0 : 1;
            protoMessage2.value = this.value;
            protoMessage2.bitField0 = i2;
            // The message is returned only if hasAllRequired passes; otherwise build throws
            // UninitializedMessageException.
            if (!protoMessage2.isInitialized()) {
                throw new UninitializedMessageException();
            }
            return protoMessage2;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // clone and copy do the same thing: snapshot this builder into a message, then merge
            // that message into a new builder.
            ProtoMessageBuilder protoMessageBuilder = new ProtoMessageBuilder();
            ProtoMessage2 protoMessage2 = new ProtoMessage2(this);
            int i2 = (this.bitField0 & 1) != 1 ? 0 : 1;
            protoMessage2.value = this.value;
            protoMessage2.bitField0 = i2;
            protoMessageBuilder.mergeFrom(protoMessage2);
            return protoMessageBuilder;
        }

        @Override
        public final GeneratedMessageBase.Builder copy() {
            ProtoMessageBuilder protoMessageBuilder = new ProtoMessageBuilder();
            ProtoMessage2 protoMessage2 = new ProtoMessage2(this);
            int i2 = (this.bitField0 & 1) != 1 ? 0 : 1;
            protoMessage2.value = this.value;
            protoMessage2.bitField0 = i2;
            protoMessageBuilder.mergeFrom(protoMessage2);
            return protoMessageBuilder;
        }

        @Override
        public final GeneratedMessageBase.Builder mergeFromMessage(GeneratedMessageBase v) {
            mergeFrom((ProtoMessage2) v);
            return this;
        }

        public final void mergeFrom(ProtoMessage2 protoMessage2) {
            // Only the default instance itself is skipped; another message with default contents
            // still runs the merge below.
            if (protoMessage2 == ProtoMessage2.DEFAULT_INSTANCE) {
                return;
            }
            // An absent value in the source leaves this builder's value and presence bit
            // unchanged; a present one overwrites both.
            if ((protoMessage2.bitField0 & 1) == 1) {
                int i = protoMessage2.value;
                this.bitField0 = 1 | this.bitField0;
                this.value = i;
            }
            mergeExtensionFields(protoMessage2);
            // Unknown bytes are appended, so repeated merges keep every source's unknown fields in
            // merge order.
            this.unknownFields = this.unknownFields.concat(protoMessage2.unknownFields);
        }

        /**
         * Parses one whole message and merges it in. If parsing fails, the fields read before the
         * error are merged first and the exception is then rethrown.
         */
        public final void readFrom(ProtoInput protoInput, ExtensionRegistryRef extensionRegistry) throws IOException {
            ProtoMessage2 protoMessage2 = null;
            ProtoMessage2 protoMessage22;
            try {
                try {
                    ProtoMessage2.PARSER.getClass();
                    protoMessage22 = new ProtoMessage2(protoInput, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    protoMessage2 = (ProtoMessage2) e.C;
                    throw e;
                }
            } catch (Throwable th) {
                // protoMessage2 is set only on the InvalidProtocolBufferException path; any other
                // throwable is rethrown with nothing merged.
                if (protoMessage2 != null) {
                    mergeFrom(protoMessage2);
                }
                throw th;
            }
            mergeFrom(protoMessage22);
        }
    }

    static {
        DEFAULT_INSTANCE.value = 0;
    }

    public ProtoMessage2(ProtoMessageBuilder protoMessageBuilder) {
        super(protoMessageBuilder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = protoMessageBuilder.unknownFields;
    }

    public ProtoMessage2(ProtoInput protoInput, ExtensionRegistryRef extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        boolean z = false;
        this.value = 0;
        ByteData.Output output = new ByteData.Output();
        CodedOutputStream codedOutputStreamD = CodedOutputStream.d(output, 1);
        // The loop ends when readTag returns 0 or parseUnknownField returns false for a tag.
        while (!z) {
            try {
                try {
                    int tag = protoInput.readTag();
                    if (tag != 0) {
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); when it appears
                        // twice, the later value overwrites the earlier one.
                        if (tag == 8) {
                            this.bitField0 |= 1;
                            this.value = protoInput.readInt();
                            continue;
                        }
                        // Tags other than 0 and 8 go to parseUnknownField, which writes into the
                        // buffer behind unknownFields.
                        if (parseUnknownField(protoInput, codedOutputStreamD, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    z = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaching the partial message lets readFrom merge what was decoded before
                    // the failure.
                    e.C = this;
                    throw e;
                } catch (IOException e2) {
                    // Other I/O errors are rethrown as InvalidProtocolBufferException with the
                    // same message text and the partial message attached.
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                    invalidProtocolBufferException.C = this;
                    throw invalidProtocolBufferException;
                }
            } catch (Throwable th) {
                // On failure, the buffered unknown bytes are still stored and extensions made
                // immutable before the throwable propagates.
                try {
                    codedOutputStreamD.c();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = output.toByteData();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        // An IOException from this call is ignored; the finally block stores the buffered unknown
        // bytes either way.
        try {
            codedOutputStreamD.c();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = output.toByteData();
        }
        makeExtensionsImmutable();
    }

    public ProtoMessage2() {
        throw null;
    }

    /**
     * The int argument is not read; the message starts with no value and empty unknown fields.
     */
    public ProtoMessage2(int i) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteData.EMPTY;
    }

    @Override
    public final MessageContract.Builder newBuilderForType() {
        return new ProtoMessageBuilder();
    }

    @Override
    public final MessageContract.Builder toBuilder() {
        ProtoMessageBuilder protoMessageBuilder = new ProtoMessageBuilder();
        // Called on DEFAULT_INSTANCE, this returns an empty builder because mergeFrom skips that
        // instance.
        protoMessageBuilder.mergeFrom(this);
        return protoMessageBuilder;
    }

    @Override
    public final int getSerializedSize() {
        int iCode;
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Field 1 adds to the size only when present, e.g. a message with no value, no extensions
        // and 3 unknown bytes has size 3.
        if ((this.bitField0 & 1) == 1) {
            iCode = CodedOutputStream.Code(1, this.value);
        } else {
            iCode = 0;
        }
        int withExtensions = extensionsSerializedSize() + iCode;
        int size = this.unknownFields.size() + withExtensions;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called for its side effect of filling memoizedSize before any bytes are written.
        getSerializedSize();
        GeneratedMessageBase.ExtendableMessage.ExtensionWriter writer = new GeneratedMessageBase.ExtendableMessage.ExtensionWriter();
        // Output order is field 1, then extensions through the writer, then the raw unknown bytes.
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.g(1, this.value);
        }
        writer.writeUntil(200, codedOutputStream);
        codedOutputStream.l(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // A cached 0 or 1 skips the hasAllRequired check; only -1 runs it and then caches the
        // result.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        if (!hasAllRequired()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final MessageContract getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
