/*
 * Singleton encoder for UnsupportedEquality values whose static initializer builds a chain of
 * nested annotations tagged 1 to 4.
 */
package unnamed;

import java.io.IOException;

public final class UnsupportedEqualityEncoder implements ObjectEncoder3 {
    public static final UnsupportedEqualityEncoder INSTANCE = new UnsupportedEqualityEncoder();

    static {
        // Annotations nest from the inside out, so tag 1 is innermost and tag 4 outermost; the
        // result is passed to CharSequenceAppender.append once, when the class loads.
        CharSequenceAppender.append(TelemetryHooks.annotate(ProtoModel.class, EncoderField.withTag(TelemetryHooks.annotate(ProtoModel.class, EncoderField.withTag(TelemetryHooks.annotate(ProtoModel.class, EncoderField.withTag(TelemetryHooks.annotate(ProtoModel.class, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        UnsupportedEquality unsupportedEquality = (UnsupportedEquality) obj;
        throw null;
    }
}
