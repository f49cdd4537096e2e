/*
 * Encoder for RecordPayload values, shared through INSTANCE. Loading the class builds a short tag
 * chain and passes it to CharSequenceAppender.seal.
 */
package unnamed;

import java.io.IOException;

public final class RecordPayloadEncoder implements ObjectEncoder3 {
    public static final RecordPayloadEncoder INSTANCE = new RecordPayloadEncoder();

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        RecordPayload payload = (RecordPayload) value;
        throw null;
    }

    static {
        // The chain wraps a ProtoFieldMarker-keyed map around ProtoFieldTag(1), then applies
        // TagChain.withIndex with index 2.
        CharSequenceAppender.seal(AnnotationMapper.singletonMap(ProtoFieldMarker.class, TagChain.withIndex(AnnotationMapper.singletonMap(ProtoFieldMarker.class, new ProtoFieldTag(1)), 2)));
    }
}
