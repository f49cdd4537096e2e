/*
 * Implements a protocol-buffer message with one repeated message field, number 1, and keeps any
 * unrecognized fields as raw bytes. Parsing goes through PARSER or the stream constructor, which
 * reads tags until input ends and then freezes the entry list. The Builder gathers entries from
 * messages or streams and passes its list to a new message in buildPartial. Serializing first
 * computes and caches the encoded size, then writes each entry followed by the unknown bytes. A
 * built message's list is unmodifiable, so builders and messages can share it and copy it only
 * before appending.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageList extends IF0 implements Kp1 {
    /**
     * Parses by running the stream constructor, so a failed parse raises
     * InvalidProtocolBufferException with the partly read message attached.
     */
    public static final AuX PARSER = new AuX() {
        @Override
        public final Object C(lO input, bq0 extensionRegistry) throws InvalidProtocolBufferException {
            return new MessageList(input, extensionRegistry);
        }
    };
    /**
     * The no-argument constructor leaves entries_ unset, so the static block below fills it in;
     * mergeFrom compares by identity with this instance to skip merging it.
     */
    public static final MessageList DEFAULT_INSTANCE = new MessageList();
    /**
     * -1 means not yet computed; a() stores 1 after its first call.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached by C(); safe because a built message's entries and unknown fields do not change.
     */
    public int memoizedSize = -1;
    public final Ry unknownFields;
    public List<R02> entries_;

    static {
        DEFAULT_INSTANCE.entries_ = Collections.emptyList();
    }

    /**
     * Takes only the unknown fields; buildPartial assigns entries_ right after this returns.
     */
    public MessageList(MessageList.Builder builder) {
        super(0);
        this.unknownFields = builder.C;
    }

    @Override
    public final void B(CodedOutputStream outputStream) throws IOException {
        // Called for its side effect of filling memoizedSize before any bytes are written.
        C();
        for (int i = 0; i < this.entries_.size(); i++) {
            outputStream.i(1, this.entries_.get(i));
        }
        outputStream.l(this.unknownFields);
    }

    @Override
    public final int C() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int entriesSize = 0;
        for (int i = 0; i < this.entries_.size(); i++) {
            entriesSize += CodedOutputStream.L(1, this.entries_.get(i));
        }
        // Each entry costs its tag, length prefix and body, as computed by L; for example two
        // entries of 5 bytes each plus 3 unknown bytes caches 13.
        return this.memoizedSize = this.unknownFields.size() + entriesSize;
    }

    @Override
    public final Ip1.cON Code() {
        return new MessageList.Builder();
    }

    @Override
    public final Ip1.cON Z() {
        MessageList.Builder builder = new MessageList.Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean a() {
        // No required fields exist, so an unknown state always resolves to initialized and is
        // cached.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final MessageList.Builder toBuilder() {
        MessageList.Builder builder = new MessageList.Builder();
        builder.mergeFrom(this);
        return builder;
    }

    public MessageList() {
        this.unknownFields = Ry.C;
    }

    /**
     * Reads fields until tag 0 (end of input) or until k reports a tag that ends this message; a
     * failure leaves the partial message attached to the exception.
     */
    public MessageList(lO input, bq0 extensionRegistry) throws InvalidProtocolBufferException {
        this.entries_ = Collections.emptyList();
        Ry.com9 unknownFieldsOutput = new Ry.com9();
        CodedOutputStream unknownFieldsStream = CodedOutputStream.d(unknownFieldsOutput, 1);
        int done = 0;
        // Set to 1 once entries_ is a fresh ArrayList, so the shared empty list is replaced only
        // on the first entry.
        int mutableBits = 0;
        while (done == 0) {
            try {
                try {
                    int tag = input.h();
                    if (tag != 0) {
                        // field 1: repeated entry message
                        if (tag == 10) {
                            if (mutableBits != 1) {
                                this.entries_ = new ArrayList<>();
                                mutableBits = 1;
                            }
                            this.entries_.add(input.a(R02.h, extensionRegistry));
                            continue;
                        }
                        // Any other field is copied into the unknown-field buffer; a false return
                        // ends the loop the same way tag 0 does.
                        if (input.k(tag, unknownFieldsStream)) {
                            continue;
                        }
                    }
                    done = 1;
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this half-built message so Builder.mergeFromStream can still merge
                    // what was read.
                    e.C = this;
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.C = this;
                    throw wrapped;
                }
            } catch (Throwable e) {
                // Runs before the rethrow so the partial message attached above also has a frozen
                // list and its unknown fields set.
                if (mutableBits == 1) {
                    this.entries_ = Collections.unmodifiableList(this.entries_);
                }
                try {
                    unknownFieldsStream.c();
                } catch (IOException ignored) {} finally {
                    // Runs even when flushing fails, so unknownFields is never left unset.
                    this.unknownFields = unknownFieldsOutput.F();
                }
                throw e;
            }
        }
        if (mutableBits == 1) {
            this.entries_ = Collections.unmodifiableList(this.entries_);
        }
        try {
            unknownFieldsStream.c();
        } catch (IOException ignored) {} finally {
            this.unknownFields = unknownFieldsOutput.F();
        }
    }

    public static final class Builder extends IF0.cON implements Kp1 {
        /**
         * Bit 1 set means entries_ is a private ArrayList owned by this builder; clear means it
         * may be shared and must be copied before adding.
         */
        public int bitField0_;
        public List<R02> entries_ = Collections.emptyList();

        @Override
        public final Ip1.cON F(lO input, bq0 extensionRegistry) throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public final NUL.cON b_4(lO input, bq0 extensionRegistry) throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public final Ip1 build() {
            MessageList s = buildPartial();
            if (!s.a()) {
                throw new UninitializedMessageException();
            }
            return s;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            // buildPartial hands over and freezes this builder's list, so later appends here copy
            // it first instead of changing the clone.
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final IF0.cON d_3() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final IF0.cON e(IF0 message) {
            mergeFrom((MessageList) message);
            return this;
        }

        public final MessageList buildPartial() {
            MessageList s = new MessageList(this);
            // Freezes the list and gives up ownership, so the new message keeps an unmodifiable
            // list the builder will not touch again.
            if ((this.bitField0_ & 1) == 1) {
                this.entries_ = Collections.unmodifiableList(this.entries_);
                this.bitField0_ &= ~1;
            }
            s.entries_ = this.entries_;
            return s;
        }

        public final void mergeFrom(MessageList s) {
            if (s == MessageList.DEFAULT_INSTANCE) {
                return;
            }
            if (!s.entries_.isEmpty()) {
                // An empty builder takes the source's immutable list directly instead of copying
                // it.
                if (this.entries_.isEmpty()) {
                    this.entries_ = s.entries_;
                    this.bitField0_ &= ~1;
                } else {
                    // Copy-on-write: the first append after sharing copies the list into a private
                    // ArrayList.
                    if ((this.bitField0_ & 1) != 1) {
                        this.entries_ = new ArrayList<>(this.entries_);
                        this.bitField0_ |= 1;
                    }
                    this.entries_.addAll(s.entries_);
                }
            }
            // Unknown fields are concatenated, with this builder's bytes first.
            this.C = this.C.F(s.unknownFields);
        }

        public final void mergeFromStream(lO input, bq0 extensionRegistry) throws IOException {
            MessageList partial = null;
            MessageList parsed;
            try {
                try {
                    MessageList.PARSER.getClass();
                    parsed = new MessageList(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partly parsed message so the fields read before the error are
                    // still merged before the exception propagates.
                    partial = (MessageList) e.C;
                    throw e;
                }
            } catch (Throwable e) {
                if (partial != null) {
                    mergeFrom(partial);
                }
                throw e;
            }
            mergeFrom(parsed);
        }
    }
}
