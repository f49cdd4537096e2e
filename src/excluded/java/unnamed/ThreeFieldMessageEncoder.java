/*
 * Singleton encoder for ThreeFieldMessage. Its static initializer creates the shared instance and
 * registers a descriptor with DescriptorRegistry once, at class initialization.
 */
package unnamed;

import java.io.IOException;

public final class ThreeFieldMessageEncoder implements ObjectEncoder3 {

    public static final ThreeFieldMessageEncoder INSTANCE;

    static {
        ThreeFieldMessageEncoder encoder = new ThreeFieldMessageEncoder();
        INSTANCE = encoder;

        // The descriptor nests three levels, each keyed by ProtoModel.class: ProtobufAnnotation(1)
        // sits innermost, and EncoderField.of adds the numbers 2 and 3 outward.
        DescriptorRegistry.register(TelemetryHooks.createSingletonMap(
                ProtoModel.class,
                EncoderField.of(
                        TelemetryHooks.createSingletonMap(
                                ProtoModel.class,
                                EncoderField.of(
                                        TelemetryHooks.createSingletonMap(
                                                ProtoModel.class,
                                                new ProtobufAnnotation(1)
                                        ),
                                        2
                                )
                        ),
                        3
                )
        ));
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // Because of the cast, any other type fails with ClassCastException.
        ThreeFieldMessage message = (ThreeFieldMessage) object;
        throw null;
    }

}
