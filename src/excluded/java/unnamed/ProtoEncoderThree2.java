/*
 * Shared encoder instance. Its static block registers, through FieldDescriptors.register, maps
 * nested four deep and each keyed by ProtoTag.class. The innermost map holds a ProtobufAnnotation
 * with 1, and FieldTags.withTag wraps it with 2, then 3, then 4 going outward.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderThree2 implements ObjectEncoder3 {
    public static final ProtoEncoderThree2 INSTANCE = new ProtoEncoderThree2();

    static {
        Class<ProtoTag> c = ProtoTag.class;
        Class<ProtoTag> c1 = ProtoTag.class;
        Class<ProtoTag> c2 = ProtoTag.class;
        FieldDescriptors.register(TelemetryHooks.createSingletonMap(ProtoTag.class, FieldTags.withTag(TelemetryHooks.createSingletonMap(c2, FieldTags.withTag(TelemetryHooks.createSingletonMap(c1, FieldTags.withTag(TelemetryHooks.createSingletonMap(c, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedMessage EyeClickEvent = (EncodedMessage) obj;
        throw null;
    }
}
