/*
 * Codec for two kinds of value chosen by kind: 0 writes a histogram data point field by field, and
 * any other kind writes a Long as a single int64 value field. writeTo emits the fields and
 * getSerializedSize computes their byte count, so both methods must include exactly the same
 * fields under the same conditions. A change to one needs the matching change in the other.
 */
package unnamed;

import java.util.List;

public final class FieldEncoder implements Codec {
    public final int kind;

    public FieldEncoder(int i) {
        this.kind = i;
    }

    /**
     * Shared instances for the two kinds; kind is fixed per instance and picks the branch in both
     * methods.
     */
    public static final FieldEncoder HISTOGRAM_POINT = new FieldEncoder(0);
    public static final FieldEncoder LONG = new FieldEncoder(1);

    @Override
    public final void writeTo(RecordWriter2 recordWriter, Object obj, ReusableBuffer reusableBuffer) {
        try {
            switch (this.kind) {
                case 0:
                    HistogramPoint point = (HistogramPoint) obj;
                    recordWriter.writeFixed64(HistogramDataPointFields.START_TIME_UNIX_NANO, point.startEpochNanos());
                    recordWriter.writeFixed64(HistogramDataPointFields.TIME_UNIX_NANO, point.epochNanos());
                    recordWriter.writeFixed64(HistogramDataPointFields.COUNT, point.getCount());
                    recordWriter.writeDouble(HistogramDataPointFields.SUM, point.sum());
                    // Minimum and maximum are optional and written only when present; the size
                    // method adds them under the same checks.
                    if (point.hasMinimum()) {
                        recordWriter.writeDouble(HistogramDataPointFields.MIN, point.minimum());
                    }
                    if (point.hasMaximum()) {
                        recordWriter.writeDouble(HistogramDataPointFields.MAX, point.maximum());
                    }
                    FieldInfo bucketField = HistogramDataPointFields.BUCKET_COUNTS;
                    List<Long> counts = point.bucketCounts();
                    // An empty bucket list writes nothing at all, not even an empty packed field;
                    // otherwise the count is given up front and the values follow.
                    if (!counts.isEmpty()) {
                        recordWriter.startPackedFixed64(bucketField, counts.size());
                        for (int i3 = 0; i3 < counts.size(); i3++) {
                            recordWriter.writeFixed64Value(counts.get(i3).longValue());
                        }
                        recordWriter.endPacked();
                    }
                    recordWriter.writeRepeatedDouble(HistogramDataPointFields.EXPLICIT_BOUNDS, point.boundaries());
                    recordWriter.writeRepeatedMessage(HistogramDataPointFields.EXEMPLARS, point.exemplars(), ExemplarCodec.INSTANCE, reusableBuffer);
                    recordWriter.writeAttributes(HistogramDataPointFields.ATTRIBUTES, point.attributes(), reusableBuffer);
                    return;
                default:
                    recordWriter.writeInt64(WrapperFields.VALUE, ((Long) obj).longValue());
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getSerializedSize(Object obj, ReusableBuffer reusableBuffer) {
        int i;
        switch (this.kind) {
            case 0:
                HistogramPoint point = (HistogramPoint) obj;
                int b = Bytes.fixed64Size(HistogramDataPointFields.START_TIME_UNIX_NANO, point.startEpochNanos());
                int b2 = b + Bytes.fixed64Size(HistogramDataPointFields.TIME_UNIX_NANO, point.epochNanos());
                // Sum is always counted, matching writeTo, which writes it unconditionally; double
                // sizes depend only on the field, not on the value.
                b = (b2 + Bytes.fixed64Size(HistogramDataPointFields.COUNT, point.getCount())) + Bytes.doubleSize(HistogramDataPointFields.SUM);
                if (point.hasMinimum()) {
                    b += Bytes.doubleSize(HistogramDataPointFields.MIN);
                }
                if (point.hasMaximum()) {
                    b += Bytes.doubleSize(HistogramDataPointFields.MAX);
                }
                FieldInfo field = HistogramDataPointFields.BUCKET_COUNTS;
                int size = point.bucketCounts().size();
                if (size != 0) {
                    // Each bucket takes 8 bytes, so 3 buckets give a 24-byte payload that is
                    // passed to lengthDelimited with the field's tag size.
                    size *= 8;
                    size = PackedSizes.lengthDelimited(size, size, field.tagSize);
                } else {
                    size = 0;
                }
                b += size;
                field = HistogramDataPointFields.EXPLICIT_BOUNDS;
                i = point.boundaries().size();
                // Empty boundaries leave i at 0, so they add nothing.
                if (i != 0) {
                    i *= 8;
                    i = PackedSizes.lengthDelimited(i, i, field.tagSize);
                }
                return b + (i + RepeatedSizes.messagesSize(HistogramDataPointFields.EXEMPLARS, point.exemplars(), ExemplarCodec.INSTANCE, reusableBuffer)) + RepeatedSizes.attributesSize(HistogramDataPointFields.ATTRIBUTES, point.attributes(), reusableBuffer);
            default:
                Long l = (Long) obj;
                i = WrapperFields.VALUE.tagSize;
                // The tag size plus LongSizes.sizeOf for the value.
                return i + LongSizes.sizeOf(l.longValue());
        }
    }

    // Rethrows checked exceptions from the writer without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw, and the method never
        // returns.
        throw (T) thrown;
    }
}
