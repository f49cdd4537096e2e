/*
 * A protobuf message with int fields 1, 2, 5 and 7, a repeated EventMessage2 field 3, Metadata
 * fields 4 and 6, a repeated Entry field 8, a repeated int field 31 and extensions. The parsing
 * constructor reads tags until end of input. It records presence in bitField0 and marks the lists
 * it has allocated in mutableBits, then makes those lists unmodifiable in its finally block. B
 * writes the fields in tag order after C has computed and cached the size. Builder keeps the same
 * fields under its own bit layout, and buildPartial converts that layout to the message's.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ProtoMessage3 extends IF0.lPt7<ProtoMessage3> {
    /**
     * Every parse runs the parsing constructor on a fresh instance.
     */
    public static final AuX PARSER = new AuX() {
        @Override
        public final Object C(lO input, bq0 registry) throws InvalidProtocolBufferException {
            return new ProtoMessage3(input, registry);
        }
    };
    /**
     * Built with the int constructor, which only sets unknownFields. The static block below then
     * fills in the default field values.
     */
    public static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3(0);
    /**
     * -1 means not yet checked, 0 means checked and incomplete, and 1 means checked and complete;
     * a() fills it in.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; C() caches the size here the first time it runs.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Holds the bytes of fields the parsing switch did not handle. B writes them back last.
     */
    public final Ry unknownFields;
    public List<Integer> field31;
    public List<Entry> field8;
    /**
     * Presence bits: 1 is field1, 2 field2, 4 field4, 8 field5, 16 field6 and 32 field7. The lists
     * have no bit, and an empty list is written as nothing.
     */
    public int bitField0;
    public int field7;
    public Metadata field6;
    public int field5;
    public Metadata field4;
    public List<EventMessage2> field3;
    public int field2;
    public int field1;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Only unknownFields is set here. buildPartial copies every other field and the presence bits
     * afterwards.
     */
    public ProtoMessage3(Builder builder) {
        super(builder);
        this.unknownFields = builder.C;
    }

    @Override
    public final void B(CodedOutputStream output) throws IOException {
        // Computes and caches the sizes before writing starts.
        this.C();
        IF0.lPt7.cON extensionWriter = new IF0.lPt7.cON();
        if ((this.bitField0 & 1) == 1) {
            output.g(1, this.field1);
        }

        if ((this.bitField0 & 2) == 2) {
            output.g(2, this.field2);
        }

        // Each element is written under its own tag 3. An empty list writes nothing.
        for (int index = 0; index < this.field3.size(); index++) {
            output.i(3, this.field3.get(index));
        }

        if ((this.bitField0 & 4) == 4) {
            output.i(4, this.field4);
        }

        if ((this.bitField0 & 8) == 8) {
            output.g(5, this.field5);
        }

        if ((this.bitField0 & 16) == 16) {
            output.i(6, this.field6);
        }

        if ((this.bitField0 & 32) == 32) {
            output.g(7, this.field7);
        }

        for (int index = 0; index < this.field8.size(); index++) {
            output.i(8, this.field8.get(index));
        }

        // Writes field 31 unpacked, one tag per value. The parser accepts this form and the packed
        // form.
        for (int index = 0; index < this.field31.size(); index++) {
            output.g(31, this.field31.get(index).intValue());
        }

        // Extensions go after all declared fields and before the unknown fields; 200 is the bound
        // passed to the extension writer.
        extensionWriter.C(200, output);
        output.l(this.unknownFields);
    }

    @Override
    public final int C() {
        int size = this.memoizedSerializedSize;
        // The cache relies on the fields staying unchanged after the message is built.
        if (size != -1) {
            return size;
        }

        // Each term is the size of one field as B writes it, tag included, and only fields whose
        // presence bit is set are counted.
        int total = (this.bitField0 & 1) == 1 ? CodedOutputStream.Code(1, this.field1) : 0;
        if ((this.bitField0 & 2) == 2) {
            total += CodedOutputStream.Code(2, this.field2);
        }

        for (int index = 0; index < this.field3.size(); index++) {
            total += CodedOutputStream.L(3, this.field3.get(index));
        }

        if ((this.bitField0 & 4) == 4) {
            total += CodedOutputStream.L(4, this.field4);
        }

        if ((this.bitField0 & 8) == 8) {
            total += CodedOutputStream.Code(5, this.field5);
        }

        if ((this.bitField0 & 16) == 16) {
            total += CodedOutputStream.L(6, this.field6);
        }

        if ((this.bitField0 & 32) == 32) {
            total += CodedOutputStream.Code(7, this.field7);
        }

        for (int index = 0; index < this.field8.size(); index++) {
            total += CodedOutputStream.L(8, this.field8.get(index));
        }

        int listSize = 0;

        for (int index = 0; index < this.field31.size(); index++) {
            // Adds up only the encoded value bytes here. The tag bytes are added on the next line.
            listSize += CodedOutputStream.Z(this.field31.get(index).intValue());
        }

        // every value of field 31 is written with a two-byte tag
        int withList = this.field31.size() * 2 + (total + listSize);
        // e() adds the size of the extensions, which B writes through the extension writer.
        int withExtensions = this.e() + withList;
        return this.memoizedSerializedSize = this.unknownFields.size() + withExtensions;
    }

    @Override
    public final Ip1.cON Code() {
        return new ProtoMessage3.Builder();
    }

    @Override
    public final Ip1 L() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns a builder seeded with this message's fields.
     */
    @Override
    public final Ip1.cON Z() {
        ProtoMessage3.Builder builder = new ProtoMessage3.Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean a() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else if ((this.bitField0 & 2) == 2) {
            for (int index = 0; index < this.field3.size(); index++) {
                if (!this.field3.get(index).a()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            // A nested Metadata is checked only when its presence bit is set. Otherwise the field
            // holds the default instance.
            if ((this.bitField0 & 4) == 4 && !this.field4.a()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if ((this.bitField0 & 16) == 16 && !this.field6.a()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                for (int index = 0; index < this.field8.size(); index++) {
                    if (!this.field8.get(index).a()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                // d() decides last, after every declared nested message has passed.
                if (!this.d()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
            }
        } else {
            this.memoizedIsInitialized = 0;
            return false;
        }
    }

    public final void initFields() {
        // Field 1 defaults to 6, and the Builder uses the same default.
        this.field1 = 6;
        this.field2 = 0;
        this.field3 = Collections.emptyList();
        this.field4 = Metadata.DEFAULT_INSTANCE;
        this.field5 = 0;
        this.field6 = Metadata.DEFAULT_INSTANCE;
        this.field7 = 0;
        this.field8 = Collections.emptyList();
        this.field31 = Collections.emptyList();
    }

    public ProtoMessage3(int ignored) {
        this.unknownFields = Ry.C;
    }

    public ProtoMessage3(lO input, bq0 registry) throws InvalidProtocolBufferException {
        // The defaults are set before parsing, so fields missing from the input keep them.
        this.initFields();
        Ry.com9 unknownFieldsOutput = new Ry.com9();
        // Unknown fields are copied into this stream and collected into unknownFields in the
        // finally block.
        CodedOutputStream unknownFieldsStream = CodedOutputStream.d(unknownFieldsOutput, 1);
        boolean done = false;
        // Bits 4, 128 and 256 mark that field3, field8 or field31 has been replaced by a new
        // ArrayList during this parse.
        int mutableBits = 0;

        try {
            while (!done) {
                try {
                    // Each tag is the field number times 8 plus the wire type; for example field 3
                    // with wire type 2 gives 26. Tag 0 means the end of input.
                    int tag = input.h();
                    Metadata.Builder subBuilder = null;
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            this.field1 = input.e();
                            break;
                        case 16:
                            this.bitField0 |= 2;
                            this.field2 = input.e();
                            break;
                        case 26:
                            // The list starts as the shared empty list, so it is replaced by an
                            // ArrayList once, before the first add.
                            if ((mutableBits & 4) != 4) {
                                this.field3 = new ArrayList<>();
                                mutableBits |= 4;
                            }

                            this.field3.add(input.a(EventMessage2.PARSER, registry));
                            break;
                        case 34: {
                            // A second occurrence of field 4 is merged into the value read earlier
                            // instead of replacing it.
                            if ((this.bitField0 & 4) == 4) {
                                Metadata current = this.field4;
                                // Throws NullPointerException if the current value is null.
                                current.getClass();
                                subBuilder = Metadata.newBuilder(current);
                            }

                            Metadata parsed = this.field4 = input.a(Metadata.PARSER, registry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(parsed);
                                this.field4 = subBuilder.buildPartial();
                            }

                            this.bitField0 |= 4;
                            break;
                        }
                        case 40:
                            this.bitField0 |= 8;
                            this.field5 = input.e();
                            break;
                        case 50: {
                            if ((this.bitField0 & 16) == 16) {
                                Metadata current = this.field6;
                                current.getClass();
                                subBuilder = Metadata.newBuilder(current);
                            }

                            Metadata parsed = this.field6 = input.a(Metadata.PARSER, registry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(parsed);
                                this.field6 = subBuilder.buildPartial();
                            }

                            this.bitField0 |= 16;
                            break;
                        }
                        case 56:
                            this.bitField0 |= 32;
                            this.field7 = input.e();
                            break;
                        case 66:
                            if ((mutableBits & 128) != 128) {
                                this.field8 = new ArrayList<>();
                                mutableBits |= 128;
                            }

                            this.field8.add(input.a(Entry.PARSER, registry));
                            break;
                        case 248:
                            if ((mutableBits & 256) != 256) {
                                this.field31 = new ArrayList<>();
                                mutableBits |= 256;
                            }

                            this.field31.add(Integer.valueOf(input.e()));
                            break;
                        case 250: {
                            // packed form of field 31
                            int limit = input.L(input.e());
                            // A packed run of zero length allocates nothing and leaves the list
                            // unchanged.
                            if ((mutableBits & 256) != 256 && input.Code() > 0) {
                                this.field31 = new ArrayList<>();
                                mutableBits |= 256;
                            }

                            while (input.Code() > 0) {
                                this.field31.add(Integer.valueOf(input.e()));
                            }

                            input.Z(limit);
                            break;
                        }
                        default:
                            // j handles extensions and unknown fields; when it returns false,
                            // parsing stops.
                            if (!this.j(input, unknownFieldsStream, registry, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly built message to the exception, so
                    // Builder.mergeFromInput can keep what was read.
                    e.C = this;
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.C = this;
                    throw wrapped;
                }
            }
        } finally {
            // Runs even when parsing fails, so a partial message also ends up with unmodifiable
            // lists.
            if ((mutableBits & 4) == 4) {
                this.field3 = Collections.unmodifiableList(this.field3);
            }

            if ((mutableBits & 128) == 128) {
                this.field8 = Collections.unmodifiableList(this.field8);
            }

            if ((mutableBits & 256) == 256) {
                this.field31 = Collections.unmodifiableList(this.field31);
            }

            try {
                unknownFieldsStream.c();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.F();
            }

            this.i();
        }
    }

    // Always throws; no instance is created through this constructor.
    public ProtoMessage3() {
        throw null;
    }

    public static final class Builder extends IF0.com9 {
        /**
         * Presence and ownership bits: 1 field1, 2 field2, 4 field3 is a private ArrayList, 8
         * field4, 16 field5, 32 field6, 64 field7, 128 field8 is a private ArrayList, 256 field31
         * is a private ArrayList.
         */
        public int bitField0;
        public int field2;
        public int field5;
        public int field7;
        public int field1 = 6;
        public List<EventMessage2> field3 = Collections.emptyList();
        public Metadata field4 = Metadata.DEFAULT_INSTANCE;
        public Metadata field6 = Metadata.DEFAULT_INSTANCE;
        public List<Entry> field8 = Collections.emptyList();
        public List<Integer> field31 = Collections.emptyList();

        @Override
        public final Ip1.cON F(lO input, bq0 registry) throws IOException {
            // F and b_4 are the same operation; both return this builder for chaining.
            this.mergeFromInput(input, registry);
            return this;
        }

        @Override
        public final NUL.cON b_4(lO input, bq0 registry) throws IOException {
            this.mergeFromInput(input, registry);
            return this;
        }

        @Override
        public final Ip1 build() {
            ProtoMessage3 result = this.buildPartial();
            // Fails when a() finds the message incomplete, for example when field2 was never set.
            if (!result.a()) {
                throw new UninitializedMessageException();
            }
            return result;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            ProtoMessage3.Builder copy = new ProtoMessage3.Builder();
            // buildPartial makes this builder's lists unmodifiable, so the copy and this builder
            // share them until either one appends. The append then copies the list first.
            copy.mergeFrom(this.buildPartial());
            return copy;
        }

        @Override
        public final IF0.cON d_3() {
            ProtoMessage3.Builder copy = new ProtoMessage3.Builder();
            copy.mergeFrom(this.buildPartial());
            return copy;
        }

        @Override
        public final IF0.cON e(IF0 message) {
            this.mergeFrom((ProtoMessage3) message);
            return this;
        }

        public final ProtoMessage3 buildPartial() {
            ProtoMessage3 result = new ProtoMessage3(this);
            int fromBits = this.bitField0;
            // Example: builder bits 73 (1, 8 and 64) become message bits 37 (1, 4 and 32).
            int toBits = 1;
            if ((fromBits & 1) != 1) {
                toBits = 0;
            }

            // Values are copied whether or not their bit is set; an absent field carries its
            // default.
            result.field1 = this.field1;
            if ((fromBits & 2) == 2) {
                toBits |= 2;
            }

            result.field2 = this.field2;
            if ((fromBits & 4) == 4) {
                // The built message now shares this list. Clearing the bit makes a later merge
                // copy the list before adding to it.
                this.field3 = Collections.unmodifiableList(this.field3);
                this.bitField0 &= ~4;
            }

            result.field3 = this.field3;
            if ((fromBits & 8) == 8) {
                toBits |= 4;
            }

            result.field4 = this.field4;
            if ((fromBits & 16) == 16) {
                toBits |= 8;
            }

            result.field5 = this.field5;
            if ((fromBits & 32) == 32) {
                toBits |= 16;
            }

            result.field6 = this.field6;
            if ((fromBits & 64) == 64) {
                toBits |= 32;
            }

            result.field7 = this.field7;
            if ((this.bitField0 & 128) == 128) {
                this.field8 = Collections.unmodifiableList(this.field8);
                this.bitField0 &= ~128;
            }

            result.field8 = this.field8;
            if ((this.bitField0 & 256) == 256) {
                this.field31 = Collections.unmodifiableList(this.field31);
                this.bitField0 &= ~256;
            }

            result.field31 = this.field31;
            result.bitField0 = toBits;
            return result;
        }

        public final void mergeFrom(ProtoMessage3 other) {
            // The default instance has no set fields, no list elements and no unknown fields, so
            // it is skipped.
            if (other == ProtoMessage3.DEFAULT_INSTANCE) {
                return;
            }

            // Reads the message's bit layout and sets the Builder's equivalent bit, for example
            // message bit 4 (field4) becomes builder bit 8.
            if ((other.bitField0 & 1) == 1) {
                this.bitField0 |= 1;
                this.field1 = other.field1;
            }

            if ((other.bitField0 & 2) == 2) {
                this.bitField0 |= 2;
                this.field2 = other.field2;
            }

            if (!other.field3.isEmpty()) {
                if (this.field3.isEmpty()) {
                    // Takes the other list as it is, without copying. The cleared bit makes a
                    // later append copy it first.
                    this.field3 = other.field3;
                    this.bitField0 &= ~4;
                } else {
                    if ((this.bitField0 & 4) != 4) {
                        // Copies the list before appending, so a list shared with a built message
                        // is never changed.
                        this.field3 = new ArrayList<>(this.field3);
                        this.bitField0 |= 4;
                    }

                    this.field3.addAll(other.field3);
                }
            }

            if ((other.bitField0 & 4) == 4) {
                Metadata otherValue = other.field4;
                // A value that is present and not the default is merged field by field. Otherwise
                // the incoming value replaces it.
                if ((this.bitField0 & 8) == 8 && this.field4 != Metadata.DEFAULT_INSTANCE) {
                    Metadata.Builder merged = Metadata.newBuilder(this.field4);
                    merged.mergeFrom(otherValue);
                    this.field4 = merged.buildPartial();
                } else {
                    this.field4 = otherValue;
                }
                this.bitField0 |= 8;
            }

            if ((other.bitField0 & 8) == 8) {
                this.bitField0 |= 16;
                this.field5 = other.field5;
            }

            if ((other.bitField0 & 16) == 16) {
                Metadata otherValue = other.field6;
                if ((this.bitField0 & 32) == 32 && this.field6 != Metadata.DEFAULT_INSTANCE) {
                    Metadata.Builder merged = Metadata.newBuilder(this.field6);
                    merged.mergeFrom(otherValue);
                    this.field6 = merged.buildPartial();
                } else {
                    this.field6 = otherValue;
                }
                this.bitField0 |= 32;
            }

            if ((other.bitField0 & 32) == 32) {
                this.bitField0 |= 64;
                this.field7 = other.field7;
            }

            if (!other.field8.isEmpty()) {
                if (this.field8.isEmpty()) {
                    this.field8 = other.field8;
                    this.bitField0 &= ~128;
                } else {
                    if ((this.bitField0 & 128) != 128) {
                        this.field8 = new ArrayList<>(this.field8);
                        this.bitField0 |= 128;
                    }

                    this.field8.addAll(other.field8);
                }
            }

            if (!other.field31.isEmpty()) {
                if (this.field31.isEmpty()) {
                    this.field31 = other.field31;
                    this.bitField0 &= ~256;
                } else {
                    if ((this.bitField0 & 256) != 256) {
                        this.field31 = new ArrayList<>(this.field31);
                        this.bitField0 |= 256;
                    }

                    this.field31.addAll(other.field31);
                }
            }

            this.f(other);
            // Combines the builder's unknown fields, which buildPartial hands to the message
            // through the constructor, with those of other.
            this.C = this.C.F(other.unknownFields);
        }

        public final void mergeFromInput(lO input, bq0 registry) throws IOException {
            ProtoMessage3 partial = null;
            ProtoMessage3 parsed;

            try {
                try {
                    // Throws NullPointerException if PARSER is null.
                    ProtoMessage3.PARSER.getClass();
                    // Parses a complete message first and merges it only when parsing succeeds.
                    parsed = new ProtoMessage3(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    partial = (ProtoMessage3) e.C;
                    throw e;
                }
            } catch (Throwable e) {
                // keep whatever was read before the failure
                if (partial != null) {
                    this.mergeFrom(partial);
                }
                throw e;
            }

            this.mergeFrom(parsed);
        }
    }
}
