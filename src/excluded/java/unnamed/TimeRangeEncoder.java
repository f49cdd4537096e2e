/*
 * Encoder that writes a LongPair as two long fields, startMs tagged 1 and endMs tagged 2. It uses
 * descriptors built once in the static block and a shared INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements jB1
{
    public static final zs0 START_MS_FIELD;
    public static final zs0 END_MS_FIELD;
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();

    static
    {
        // Each descriptor gets an unmodifiable map from p12.class to its protobuf tag.
        HashMap annotationMap = MapFactory.of(p12.class, new ProtobufTag(1));
        START_MS_FIELD = new zs0("startMs", ViewHelpers2.unmodifiableCopy(annotationMap));

        HashMap annotationMap1 = MapFactory.of(p12.class, new ProtobufTag(2));
        END_MS_FIELD = new zs0("endMs", ViewHelpers2.unmodifiableCopy(annotationMap1));
    }

    @Override
    public final void encode(Object o0, Object o1) throws IOException
    {
        LongPair range = (LongPair) o0;
        kB1 context = (kB1) o1;
        long startMs = range.first;
        zs0 startFd = START_MS_FIELD;
        // Start is written before end, each under its own descriptor.
        context.a(startFd, startMs);
        context.a(END_MS_FIELD, range.second);
    }
}
