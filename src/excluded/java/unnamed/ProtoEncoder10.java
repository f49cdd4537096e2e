/*
 * Shared ObjectEncoder3 instance for EncodableMessage; its static block assembles a field
 * descriptor from ProtoFieldTag entries with tag value 1 and index 2.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder10 implements ObjectEncoder3 {
    public static final ProtoEncoder10 INSTANCE = new ProtoEncoder10();

    static {
        Class<ProtoFieldTag> tagClass = ProtoFieldTag.class;
        FieldDescriptors.create(AnnotationMaps.entry(ProtoFieldTag.class, FieldIndexes.withIndex(AnnotationMaps.entry(tagClass, new ProtoFieldTagValue(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // The cast throws ClassCastException for any other argument type.
        EncodableMessage message = (EncodableMessage) obj;
        throw null;
    }
}
