/*
 * Implements FieldWriter by forwarding each typed field to a CodedSink and choosing its wire
 * encoding. Signed types are zigzag-encoded into varints. Floats and doubles are written as raw
 * fixed-width bits. Groups are framed by start and end tags, and messages and map entries are
 * length-prefixed. The constructor links the sink back to this writer, so nested schemas write
 * through the same object.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProtoWriter implements FieldWriter {
    public final CodedSink output;

    public ProtoWriter(CodedSink codedSink) {
        Charset charset = CharsetHolder.UTF_8;
        this.output = codedSink;
        // writeGroup and writeMessage pass codedSink.writer to the nested schema, so this
        // back-reference must be set before any nested write.
        codedSink.writer = this;
    }

    @Override // unnamed.FieldWriter
    public final void writeUInt64(int i, long j) throws IOException {
        this.output.writeVarint64(i, j);
    }

    @Override // unnamed.FieldWriter
    public final void writeFixed64(int i, long j) throws IOException {
        this.output.writeFixed64(i, j);
    }

    /**
     * value + value doubles the value; XOR with the sign spreads the sign bit. So -1 becomes
     * (-1)^(-2) = 1 and 1 becomes 0^2 = 2, which keeps small negatives short.
     */
    @Override // unnamed.FieldWriter
    public final void writeSInt32(int i, int value) throws IOException {
        // zigzag encoding
        this.output.writeVarint32(i, (value >> 31) ^ (value + value));
    }

    @Override // unnamed.FieldWriter
    public final void writeInt32(int i, int value) throws IOException {
        this.output.writeVarint32(i, value);
    }

    @Override // unnamed.FieldWriter
    public final void writeStrings(int i, List list) throws IOException {
        int index = 0;
        CodedSink codedSink = this.output;
        // A plain list is assumed to hold only Strings; each element is cast, and an empty list
        // writes nothing.
        if (!(list instanceof TypedList)) {
            while (index < list.size()) {
                codedSink.writeString(i, (String) list.get(index));
                index++;
            }
            return;
        }
        // A TypedList may mix String items with byte items, so each item is checked and written as
        // a string or as bytes.
        TypedList typedList = (TypedList) list;
        while (index < list.size()) {
            Object item = typedList.getItem(index);
            if (item instanceof String) {
                codedSink.writeString(i, (String) item);
            } else {
                codedSink.writeBytes(i, (ProtoDefaultStatus) item);
            }
            index++;
        }
    }

    /**
     * The 64-bit form works the same way: -2 gives (-1)^(-4) = 3, and 2 gives 4.
     */
    @Override // unnamed.FieldWriter
    public final void writeSInt64(int i, long j) throws IOException {
        // zigzag encoding
        this.output.writeVarint64(i, (j >> 63) ^ (j + j));
    }

    @Override // unnamed.FieldWriter
    public final void writeBool(int i, boolean z) throws IOException {
        this.output.writeBool(i, z);
    }

    @Override // unnamed.FieldWriter
    public final void writeBytes(int i, ProtoDefaultStatus protoDefaultStatus) throws IOException {
        this.output.writeBytes(i, protoDefaultStatus);
    }

    @Override // unnamed.FieldWriter
    public final void writeBytesList(int i, List list) throws IOException {
        for (int index = 0; index < list.size(); index++) {
            this.output.writeBytes(i, (ProtoDefaultStatus) list.get(index));
        }
    }

    @Override // unnamed.FieldWriter
    public final void writeDouble(int i, double d) throws IOException {
        // The raw bits keep the exact IEEE pattern, NaN payloads included, and are written as a
        // fixed 64-bit field.
        this.output.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    @Override // unnamed.FieldWriter
    public final void writeFixed32Field(int i, int value) throws IOException {
        this.output.writeInt32(i, value);
    }

    @Override // unnamed.FieldWriter
    public final void writeFixed32(int i, int value) throws IOException {
        this.output.writeFixed32(i, value);
    }

    @Override // unnamed.FieldWriter
    public final void writeSFixed64(int i, long j) throws IOException {
        this.output.writeFixed64(i, j);
    }

    /**
     * Here the value comes before the field number, unlike the other methods.
     */
    @Override // unnamed.FieldWriter
    public final void writeFloat(float f, int i) throws IOException {
        this.output.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    @Override // unnamed.FieldWriter
    public final void writeGroup(int i, Object obj, SchemaHandler schema) throws IOException {
        ProtoMessage message = (ProtoMessage) obj;
        CodedSink codedSink = this.output;
        // Wire type 3 opens the group and 4 closes it under the same field number; the nested
        // fields go between with no length prefix.
        codedSink.writeTag(i, 3);
        schema.writeTo(message, codedSink.writer);
        codedSink.writeTag(i, 4);
    }

    @Override // unnamed.FieldWriter
    public final void writeSFixed32Field(int i, int value) throws IOException {
        this.output.writeInt32(i, value);
    }

    @Override // unnamed.FieldWriter
    public final void writeInt64(int i, long j) throws IOException {
        this.output.writeVarint64(i, j);
    }

    @Override // unnamed.FieldWriter
    public final void writeMap(int i, AppEnvironment appEnvironment, MapFieldData map) throws IOException {
        // Each entry becomes its own length-delimited record: a wire-type-2 tag, the entry size
        // from MapEntryCodec, then key and value. An empty map writes nothing.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            CodedSink codedSink = this.output;
            codedSink.writeTag(i, 2);
            codedSink.writeRawVarint32(MapEntryCodec.computeSize(appEnvironment, entry.getKey(), entry.getValue()));
            MapEntryCodec.writeTo(codedSink, appEnvironment, entry.getKey(), entry.getValue());
        }
    }

    @Override // unnamed.FieldWriter
    public final void writeMessage(int i, Object obj, SchemaHandler schema) throws IOException {
        ProtoMessage message = (ProtoMessage) obj;
        CodedSink codedSink = this.output;
        // The tag is built by hand as (i << 3) | 2; for example, field 5 gives 42. The size
        // written next must match the bytes schema.writeTo produces.
        codedSink.writeRawVarint32((i << 3) | 2);
        codedSink.writeRawVarint32(((AbstractProtoMessage) message).serializedSize(schema));
        schema.writeTo(message, codedSink.writer);
    }

    @Override // unnamed.FieldWriter
    public final void writeMessageSetItem(int i, Object obj) throws IOException {
        if (obj instanceof ProtoDefaultStatus) {
            ProtoDefaultStatus protoDefaultStatus = (ProtoDefaultStatus) obj;
            CodedSink codedSink = this.output;
            // 11 and 12 are the start and end group tags of field 1 ((1<<3)|3 and (1<<3)|4). The
            // type id goes in field 2 and the bytes payload in field 3.
            codedSink.writeRawVarint32(11);
            codedSink.writeVarint32(2, i);
            codedSink.writeBytes(3, protoDefaultStatus);
            codedSink.writeRawVarint32(12);
            return;
        }
        // For a message payload, 26 is the length-delimited tag of field 3 ((3<<3)|2), written
        // before writeMessageNoTag.
        ProtoMessage message = (ProtoMessage) obj;
        CodedSink codedSink2 = this.output;
        codedSink2.writeRawVarint32(11);
        codedSink2.writeVarint32(2, i);
        codedSink2.writeRawVarint32(26);
        codedSink2.writeMessageNoTag(message);
        codedSink2.writeRawVarint32(12);
    }

    @Override // unnamed.FieldWriter
    public final void writeEnumValue(int i, int value) throws IOException {
        this.output.writeFixed32(i, value);
    }
}
