/*
 * Singleton ObjectEncoder3 for EventRecord objects, whose static block builds field descriptors
 * from nested single-entry ProtoModel maps.
 */
package unnamed;

import java.io.IOException;

public final class EventRecordEncoder implements ObjectEncoder3 {
    public static final EventRecordEncoder INSTANCE = new EventRecordEncoder();

    static {
        // The innermost map holds ProtobufAnnotation(1), and each enclosing EncoderField.withTag
        // adds tags 2, 3 and 4 in turn, outward.
        FieldDescriptors.build(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final EventRecord record = (EventRecord) o;
        throw null;
    }
}
