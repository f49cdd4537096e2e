/*
 * Holds one numeric data point, with start and end timestamps, an int or double value, exemplars
 * and attributes, and serializes it as protobuf-style fields. The encoded size is computed once
 * from the constructor arguments and passed to Body. write must then emit the same fields that
 * computeSize counted, with the value branch chosen the same way. ofCollection builds one record
 * per Measurable and picks the int or double value field from the sample's runtime type.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

public final class TypedRecord extends Body {
    public final ProtoFieldInfo3 valueType;
    public final MetadataAtom[] entries;
    public final Attribute[] extras;
    public final long startTimeUnixNano;
    public final long timeUnixNano;
    public final Measurable value;

    /**
     * The size is the sum of both fixed64 timestamps, the value field, and the repeated exemplar
     * and attribute fields.
     */
    private static int computeSize(long startTimeUnixNano2, long timeUnixNano2, Measurable value2, ProtoFieldInfo3 valueType2, MetadataAtom[] entries2, Attribute[] extras2) {
        int size = Bytes.sizeOfFixed64(DataPointFields.START_TIME_UNIX_NANO, startTimeUnixNano2);
        int size2 = Bytes.sizeOfFixed64(DataPointFields.TIME_UNIX_NANO, timeUnixNano2) + size;
        int valueSize;
        // The value must match the declared value type
        if (valueType2 == DataPointFields.AS_INT) {
            // The cast raises ClassCastException for a value that is not a LongValue even though
            // the variable is never read.
            LongValue longValue = (LongValue) value2;
            // An int value is written as a fixed 64-bit field, so it costs its tag plus 8 bytes;
            // with a 1-byte tag that is 9.
            valueSize = valueType2.getTagSize() + 8;
        } else {
            // Any value type other than AS_INT is treated as a double, so the value must then be a
            // DoubleValue.
            DoubleValue doubleValue = (DoubleValue) value2;
            valueSize = Bytes.sizeOfDoubleField(valueType2);
        }
        int size3 = valueSize + size2;
        int size4 = Bytes.sizeOfRepeated(DataPointFields.EXEMPLARS, entries2) + size3;
        return Bytes.sizeOfRepeated(DataPointFields.ATTRIBUTES, extras2) + size4;
    }

    public TypedRecord(long startTimeUnixNano2, long timeUnixNano2, Measurable value2, ProtoFieldInfo3 valueType2, MetadataAtom[] entries2, Attribute[] extras2) {
        super(computeSize(startTimeUnixNano2, timeUnixNano2, value2, valueType2, entries2, extras2));
        this.startTimeUnixNano = startTimeUnixNano2;
        this.timeUnixNano = timeUnixNano2;
        this.value = value2;
        this.valueType = valueType2;
        this.entries = entries2;
        this.extras = extras2;
    }

    @Override
    public final void write(Writer2 writer) throws IOException {
        writer.writeFixed64(DataPointFields.START_TIME_UNIX_NANO, this.startTimeUnixNano);
        writer.writeFixed64(DataPointFields.TIME_UNIX_NANO, this.timeUnixNano);
        Measurable measurable = this.value;
        // This must take the same branch as computeSize, so that the written bytes agree with the
        // size passed to Body.
        if (this.valueType == DataPointFields.AS_INT) {
            writer.writeLongValue(this.valueType, ((LongValue) measurable).getValue());
        } else {
            writer.writeDoubleValue(this.valueType, ((DoubleValue) measurable).getValue());
        }
        writer.writeArray(DataPointFields.EXEMPLARS, this.entries);
        writer.writeArray(DataPointFields.ATTRIBUTES, this.extras);
    }

    public static TypedRecord[] ofCollection(Collection<? extends Measurable> samples) {
        // The array is sized from samples.size(), and the loop fills one slot per element in
        // iteration order; an empty collection gives an empty array.
        TypedRecord[] records = new TypedRecord[samples.size()];
        int i = 0;
        for (Measurable sample : samples) {
            MetadataAtom[] entries = MetadataAtom.fromBundles(sample.getMetadata());
            Attribute[] extras = Attribute.fromBundles(sample.getAttributes());
            // LongValue samples get AS_INT. Every other Measurable gets AS_DOUBLE and must then be
            // a DoubleValue, or the constructor's size computation fails on its cast.
            records[i] = new TypedRecord(sample.getStartTimeUnixNano(), sample.getTimeUnixNano(), sample, sample instanceof LongValue ? DataPointFields.AS_INT : DataPointFields.AS_DOUBLE, entries, extras);
            i++;
        }
        return records;
    }
}
