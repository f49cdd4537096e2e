/*
 * Singleton encoder. Its static initializer gives FieldDescriptors.register a map keyed by
 * ProtoTag.class, built with FieldTags.withTag and 2 around an inner map holding a
 * ProtobufAnnotation with 1.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderTwo2 implements ObjectEncoder3 {
    public static final ProtoEncoderTwo2 INSTANCE = new ProtoEncoderTwo2();

    static {
        Class<ProtoTag> c = ProtoTag.class;
        FieldDescriptors.register(TelemetryHooks.createSingletonMap(ProtoTag.class, FieldTags.withTag(TelemetryHooks.createSingletonMap(c, new ProtobufAnnotation(1)), 2)));
    }

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object obj, Object obj2) throws IOException {
        EmptyMarker10 location = (EmptyMarker10) obj;
        throw null;
    }
}
