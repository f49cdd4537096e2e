/*
 * Shared encoder instance. Its static block registers, through FieldDescriptors.register, a map
 * keyed by ProtoTag.class that FieldTags.withTag builds with 2 around an inner map holding a
 * ProtobufAnnotation with 1.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderOne implements ObjectEncoder3 {
    public static final ProtoEncoderOne INSTANCE = new ProtoEncoderOne();

    static {
        Class<ProtoTag> c = ProtoTag.class;
        FieldDescriptors.register(TelemetryHooks.createSingletonMap(ProtoTag.class, FieldTags.withTag(TelemetryHooks.createSingletonMap(c, new ProtobufAnnotation(1)), 2)));
    }

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoModel EyeCharacterData = (ProtoModel) obj;
        throw null;
    }
}
