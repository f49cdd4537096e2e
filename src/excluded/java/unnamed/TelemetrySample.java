/*
 * A histogram-style record: time range, count, sum, optional min and max, a scale, a zero count,
 * positive and negative buckets, attributes and extensions. The constructor works out the encoded
 * size up front and passes it to Record2, and writeTo then emits the same fields, so the two must
 * include and leave out the same fields under the same conditions.
 */
package unnamed;

import java.io.IOException;

public final class TelemetrySample extends Record2 {
    public final long startTime;
    public final long time;
    public final long count;
    public final long zeroCount;
    public final double sum;
    public final boolean hasMin;
    public final double min;
    public final boolean hasMax;
    public final double max;
    public final int scale;
    public final Buckets positive;
    public final Buckets negative;
    public final Extension[] extensions;
    public final Attribute[] attributes;

    public TelemetrySample(long startTime, long time, int scale, long count, double sum, boolean hasMin, double min, boolean hasMax, double max, long zeroCount, Buckets positive, Buckets negative, Extension[] extensions, Attribute[] attributes) {
        // The size is a plain sum, so the order of the terms does not need to match the write
        // order. Scale adds nothing when it is 0, and min and max count only when their flags are
        // set, which matches writeTo. Zigzag example: scale -1 gives (-2) ^ (-1) = 1, and scale 1
        // gives 2, so both take one varint byte.
        super(SizeCalculator.computeLongSize(SampleFields.START_TIME, startTime)
                + SizeCalculator.computeLongSize(SampleFields.TIME, time)
                // the signed scale is written as a zigzag-encoded varint
                + (scale == 0 ? 0 : SampleFields.SCALE.tagSize + VarInts.computeSize(scale << 1 ^ scale >> 31))
                + SizeCalculator.computeLongSize(SampleFields.COUNT, count)
                + SizeCalculator.computeDoubleSize(SampleFields.SUM, sum)
                + (hasMin ? SizeCalculator.computeFixedSize(SampleFields.MIN) : 0)
                + (hasMax ? SizeCalculator.computeFixedSize(SampleFields.MAX) : 0)
                + SizeCalculator.computeLongSize(SampleFields.ZERO_COUNT, zeroCount)
                + SizeCalculator.computeMessageSize(SampleFields.POSITIVE, positive)
                + SizeCalculator.computeMessageSize(SampleFields.NEGATIVE, negative)
                + SizeCalculator.computeRepeatedSize(SampleFields.ATTRIBUTES, attributes)
                + SizeCalculator.computeRepeatedSize(SampleFields.EXTENSIONS, extensions));
        this.startTime = startTime;
        this.time = time;
        this.scale = scale;
        this.sum = sum;
        this.hasMin = hasMin;
        this.min = min;
        this.hasMax = hasMax;
        this.max = max;
        this.count = count;
        this.zeroCount = zeroCount;
        this.positive = positive;
        this.negative = negative;
        this.extensions = extensions;
        this.attributes = attributes;
    }

    @Override
    public final void writeTo(RecordWriter writer) throws IOException {
        writer.writeLong(SampleFields.START_TIME, this.startTime);
        writer.writeLong(SampleFields.TIME, this.time);
        writer.writeLong(SampleFields.COUNT, this.count);
        writer.writeDouble(SampleFields.SUM, this.sum);
        // min and max are written only when their has-flags are set, so the stored value is
        // ignored otherwise.
        if (this.hasMin) {
            writer.writeFixedDouble(SampleFields.MIN, this.min);
        }
        if (this.hasMax) {
            writer.writeFixedDouble(SampleFields.MAX, this.max);
        }
        // A zero scale is skipped here and was also left out of the size computed in the
        // constructor.
        int i = this.scale;
        if (i != 0) {
            writer.writeSignedInt(SampleFields.SCALE, i);
        }
        writer.writeLong(SampleFields.ZERO_COUNT, this.zeroCount);
        writer.writeMessage(SampleFields.POSITIVE, this.positive);
        writer.writeMessage(SampleFields.NEGATIVE, this.negative);
        // Attributes are written before extensions. Adding a field here needs a matching size term
        // in the constructor.
        writer.writeRepeated(SampleFields.ATTRIBUTES, this.attributes);
        writer.writeRepeated(SampleFields.EXTENSIONS, this.extensions);
    }
}
