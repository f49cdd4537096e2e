package unnamed;

import java.io.IOException;

/**
 * Exposes one shared encoder instance for report payloads; the static initializer builds tagged
 * MarkerAnnotation field descriptors numbered 1, 2 and 3.
 */
public final class ReportPayloadEncoder implements ObjectEncoder3 {
    public static final ReportPayloadEncoder INSTANCE = new ReportPayloadEncoder();

    static {
        CharSequenceAppender.build(DebugTelemetryHandler.wrap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.wrap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.wrap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ReportPayload payload = (ReportPayload) obj;
        throw null;
    }
}
