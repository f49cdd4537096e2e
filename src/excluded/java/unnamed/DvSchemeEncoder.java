/*
 * Encoder singleton for ProtoEntity values. Its static block registers nested annotation metadata
 * keyed by ProtoModel.class.
 */
package unnamed;

import java.io.IOException;

public final class DvSchemeEncoder implements ObjectEncoder3 {
    public static final DvSchemeEncoder INSTANCE = new DvSchemeEncoder();

    static {
        Class<ProtoModel> messageType = ProtoModel.class;
        Class<ProtoModel> problems = ProtoModel.class;
        // Built from the inside out: a ProtobufAnnotation with tag 1 sits in a single-entry map,
        // withFieldTag wraps that map with 2, and the result is wrapped again with 3.
        CharSequenceAppender.register(
                TelemetryHooks.createSingletonMap(ProtoModel.class,
                        EncoderField.withFieldTag(TelemetryHooks.createSingletonMap(problems,
                                EncoderField.withFieldTag(TelemetryHooks.createSingletonMap(messageType,
                                        new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoEntity protoEntity = (ProtoEntity) obj;
        throw null;
    }
}
