/*
 * Singleton ObjectEncoder3 for TaggedRecord values; its static initializer passes one single-entry
 * map from MarkerAnnotation.class to MarkerAnnotationImpl(1) to CharSequenceAppender.build.
 */
package unnamed;

import java.io.IOException;

public final class TaggedRecordEncoder implements ObjectEncoder3 {
    public static final TaggedRecordEncoder INSTANCE = new TaggedRecordEncoder();

    static {
        CharSequenceAppender.build(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new MarkerAnnotationImpl(1)));
    }

    @Override
    public final void encode(Object obj, Object conversionContext) throws IOException {
        TaggedRecord record = (TaggedRecord) obj;
        throw null;
    }
}
