/*
 * Encoder singleton for LogEvent values that, at class load, nests six event field-tag annotations
 * numbered 1 to 6 into one chain and completes it through EncoderChain.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        // Nests the field tags numbered 1 to 6 into one chain.
        Class<EventFieldTag> firstTag = EventFieldTag.class;
        Class<EventFieldTag> secondTag = EventFieldTag.class;
        Class<EventFieldTag> thirdTag = EventFieldTag.class;
        Class<EventFieldTag> fourthTag = EventFieldTag.class;
        Class<EventFieldTag> fifthTag = EventFieldTag.class;
        // The appends run from firstTag outward, so fifthTag carries 5 and the outermost
        // EventFieldTag.class carries 6; completion uses EncoderChain, while the appends use
        // EventEncoderChain.
        EncoderChain.complete(EventAnnotationChain.of(EventFieldTag.class,
                EventEncoderChain.append(EventAnnotationChain.of(fifthTag,
                EventEncoderChain.append(EventAnnotationChain.of(fourthTag, EventEncoderChain.append(EventAnnotationChain.of(thirdTag, EventEncoderChain.append(EventAnnotationChain.of(secondTag, EventEncoderChain.append(EventAnnotationChain.of(firstTag, new EventFieldTagValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEvent logEvent = (LogEvent) obj;
        throw null;
    }
}
