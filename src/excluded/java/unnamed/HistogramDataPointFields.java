/*
 * Defines one descriptor per field of a histogram data point. Each is built once in the static
 * initializer from a field number, a wire tag and a field name.
 */
package unnamed;

public final class HistogramDataPointFields {
    public static final ProtoFieldInfo3 ATTRIBUTES;
    public static final ProtoFieldInfo3 START_TIME_UNIX_NANO;
    public static final ProtoFieldInfo3 TIME_UNIX_NANO;
    public static final ProtoFieldInfo3 COUNT;
    public static final ProtoFieldInfo3 SUM;
    public static final ProtoFieldInfo3 BUCKET_COUNTS;
    public static final ProtoFieldInfo3 EXPLICIT_BOUNDS;
    public static final ProtoFieldInfo3 EXEMPLARS;
    public static final ProtoFieldInfo3 MIN;
    public static final ProtoFieldInfo3 MAX;

    static {
        // Each tag is the field number times eight plus a protobuf wire type: 9*8+2=74 is
        // length-delimited, 2*8+1=17 is fixed64 and 10*8+0=80 is varint. No descriptor here uses
        // field number 1.
        ATTRIBUTES = ProtoFieldInfoFactory.create(9, 74, "attributes");
        START_TIME_UNIX_NANO = ProtoFieldInfoFactory.create(2, 17, "startTimeUnixNano");
        TIME_UNIX_NANO = ProtoFieldInfoFactory.create(3, 25, "timeUnixNano");
        COUNT = ProtoFieldInfoFactory.create(4, 33, "count");
        SUM = ProtoFieldInfoFactory.create(5, 41, "sum");
        BUCKET_COUNTS = ProtoFieldInfoFactory.create(6, 50, "bucketCounts");
        EXPLICIT_BOUNDS = ProtoFieldInfoFactory.create(7, 58, "explicitBounds");
        EXEMPLARS = ProtoFieldInfoFactory.create(8, 66, "exemplars");
        // The "flags" field is created but not kept.
        ProtoFieldInfoFactory.create(10, 80, "flags");
        MIN = ProtoFieldInfoFactory.create(11, 89, "min");
        MAX = ProtoFieldInfoFactory.create(12, 97, "max");
    }
}
