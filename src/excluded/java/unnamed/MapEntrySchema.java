/*
 * Encodes a measurable data point as protobuf-style fields: start and end timestamps, one value
 * field, exemplars and attributes. getSerializedSize and writeTo must visit the same fields in the
 * same order with the same encodings, so that the computed size matches the bytes written. The
 * shared buffer is passed on to the exemplar and attribute helpers.
 */
package unnamed;

import java.io.IOException;

public final class MapEntrySchema implements Codec {
  public static final MapEntrySchema INSTANCE =
      new MapEntrySchema();

  @Override
  public final int getSerializedSize(Object message, ReusableBuffer buffer) {
    Measurable measurable = (Measurable) message;
    int size = 0;
    size += Bytes.sizeFixed64(DataPointFields.START_TIME_UNIX_NANO, measurable.getStartEpochNanos());
    size += Bytes.sizeFixed64(DataPointFields.TIME_UNIX_NANO, measurable.getEpochNanos());
    // A LongValue goes into the integer field; every other measurable goes into the double field
    // and is cast to DoubleValue when written.
    ProtoFieldInfo3 valueField =
        measurable instanceof LongValue ? DataPointFields.AS_INT : DataPointFields.AS_DOUBLE;
    // A long value takes its tag plus eight bytes.
    size +=
        valueField == DataPointFields.AS_INT
            ? valueField.getTagSize() + 8
            : Bytes.sizeDoubleField(valueField);
    size += SizeUtil.sizeRepeatedMessages(DataPointFields.EXEMPLARS, measurable.getExemplars(), ExemplarCodec.INSTANCE, buffer);
    size += SizeUtil.sizeAttributes(DataPointFields.ATTRIBUTES, measurable.getAttributes(), buffer);
    return size;
  }

  @Override
  public final void writeTo(Writer2 output, Object message, ReusableBuffer buffer)
      throws IOException {
    Measurable measurable = (Measurable) message;
    output.writeFixed64(DataPointFields.START_TIME_UNIX_NANO, measurable.getStartEpochNanos());
    output.writeFixed64(DataPointFields.TIME_UNIX_NANO, measurable.getEpochNanos());
    ProtoFieldInfo3 valueField =
        measurable instanceof LongValue ? DataPointFields.AS_INT : DataPointFields.AS_DOUBLE;
    // The signed fixed 64-bit encoding matches the tag plus eight bytes counted in
    // getSerializedSize.
    if (valueField == DataPointFields.AS_INT) {
      output.writeSFixed64(valueField, ((LongValue) measurable).getValue());
    } else {
      output.writeDouble(valueField, ((DoubleValue) measurable).getValue());
    }
    output.writeRepeatedMessages(DataPointFields.EXEMPLARS, measurable.getExemplars(), ExemplarCodec.INSTANCE, buffer);
    output.writeAttributes(DataPointFields.ATTRIBUTES, measurable.getAttributes(), buffer);
  }
}
