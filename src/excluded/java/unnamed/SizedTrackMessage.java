/*
 * Message body that computes its encoded size once, in the constructor, and writes its fields in a
 * fixed order: three longs, an always-present accuracy double, two optional doubles, a packed
 * fixed64 count list, a double list and two message arrays. computeSize and write must stay in
 * step, because the size handed to Body is settled before any write happens.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class SizedTrackMessage extends Body {
    public final double accuracy;
    public final MetadataAtom[] attributes;
    public final double bearing;
    public final List<Double> dataPoints;
    public final long duration;
    public final long endTimeMillis;
    /**
     * Gates whether bearing is sized and written; when false, the bearing value is kept on the
     * object but never serialized.
     */
    public final boolean hasAccuracy;
    /**
     * Gates the accuracyBound field, not accuracy, which is sized and written unconditionally.
     */
    public final boolean hasBearing;
    public final double accuracyBound;
    public final List<Long> totalCount;
    public final long xAxis;
    public final Attribute[] extraAttributes;

    public SizedTrackMessage(long duration, long endTimeMillis, long xAxis, double accuracy, boolean hasBearing, double bearing, boolean hasAccuracy, double accuracyBound, List<Long> totalCount, List<Double> dataPoints, MetadataAtom[] attributes, Attribute[] extraAttributes) {
        // computeSize is static and takes the constructor arguments directly because the super
        // call must run before any field is assigned.
        super(computeSize(duration, endTimeMillis, xAxis, hasBearing, hasAccuracy, totalCount, dataPoints, attributes, extraAttributes));
        this.duration = duration;
        this.endTimeMillis = endTimeMillis;
        this.xAxis = xAxis;
        this.accuracy = accuracy;
        this.hasBearing = hasBearing;
        this.bearing = bearing;
        this.hasAccuracy = hasAccuracy;
        this.accuracyBound = accuracyBound;
        this.totalCount = totalCount;
        this.dataPoints = dataPoints;
        this.attributes = attributes;
        this.extraAttributes = extraAttributes;
    }

    // Serialized size of the message; the two lists are packed as 8-byte values.
    private static int computeSize(long duration, long endTimeMillis, long xAxis, boolean hasBearing, boolean hasAccuracy, List<Long> totalCount, List<Double> dataPoints, MetadataAtom[] attributes, Attribute[] extraAttributes) {
        // Each double field is sized from its field descriptor alone, so its size does not depend
        // on the value it holds.
        int size = MessageHelpers.size(HistogramDataPointFields.DURATION, duration) + 0 + MessageHelpers.size(HistogramDataPointFields.END_TIME_MILLIS, endTimeMillis) + MessageHelpers.size(HistogramDataPointFields.X_AXIS, xAxis) + MessageHelpers.doubleFieldSize(HistogramDataPointFields.ACCURACY);
        if (hasBearing) {
            size += MessageHelpers.doubleFieldSize(HistogramDataPointFields.BEARING);
        }
        if (hasAccuracy) {
            size += MessageHelpers.doubleFieldSize(HistogramDataPointFields.ACCURACY_BOUND);
        }
        ProtoFieldInfo3 totalCountField = HistogramDataPointFields.TOTAL_COUNT;
        int countEntries = totalCount.size();
        int totalCountSize = 0;
        // An empty list adds zero bytes, matching write, which emits no packed block for it; three
        // counts instead give 24 payload bytes, passed twice along with the tag size.
        if (countEntries != 0) {
            int countBytes = countEntries * 8;
            totalCountSize = WireSizes.packedFieldSize(countBytes, countBytes, totalCountField.tagSize);
        }
        ProtoFieldInfo3 dataPointsField = HistogramDataPointFields.DATA_POINTS;
        int pointEntries = dataPoints.size();
        int dataPointsSize = 0;
        if (pointEntries != 0) {
            int pointBytes = pointEntries * 8;
            dataPointsSize = WireSizes.packedFieldSize(pointBytes, pointBytes, dataPointsField.tagSize);
        }
        // Adds the two message arrays' sizes to the scalar and packed totals; any field added to
        // write needs a matching term here, or the declared size will not match the bytes written.
        return MessageHelpers.messagesSize(HistogramDataPointFields.EXTRA_ATTRIBUTES, extraAttributes) + MessageHelpers.messagesSize(HistogramDataPointFields.ATTRIBUTES, attributes) + size + totalCountSize + dataPointsSize;
    }

    @Override
    public final void write(Writer2 writer2) throws IOException {
        writer2.writeLong(HistogramDataPointFields.DURATION, this.duration);
        writer2.writeLong(HistogramDataPointFields.END_TIME_MILLIS, this.endTimeMillis);
        writer2.writeLong(HistogramDataPointFields.X_AXIS, this.xAxis);
        writer2.writeDouble(HistogramDataPointFields.ACCURACY, this.accuracy);
        if (this.hasBearing) {
            writer2.writeDouble(HistogramDataPointFields.BEARING, this.bearing);
        }
        if (this.hasAccuracy) {
            writer2.writeDouble(HistogramDataPointFields.ACCURACY_BOUND, this.accuracyBound);
        }
        ProtoFieldInfo3 totalCountField = HistogramDataPointFields.TOTAL_COUNT;
        // Converted to a long array so the packed header can state the element count before any
        // value is written.
        long[] counts = CollectionUtil.toLongArray(this.totalCount);
        if (counts.length != 0) {
            // startPacked, the fixed64 values and endPacked must come in this order, and only for
            // a non-empty list, mirroring the zero size computed for empty counts.
            writer2.startPacked(totalCountField, counts.length);
            for (long count : counts) {
                writer2.writeFixed64(count);
            }
            writer2.endPacked();
        }
        writer2.writeDoubles(HistogramDataPointFields.DATA_POINTS, this.dataPoints);
        writer2.writeMessages(HistogramDataPointFields.ATTRIBUTES, this.attributes);
        writer2.writeMessages(HistogramDataPointFields.EXTRA_ATTRIBUTES, this.extraAttributes);
    }
}
