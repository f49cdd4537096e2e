/*
 * Singleton encoder for FourFieldMessage. Its static initializer creates the shared instance and
 * registers a descriptor with DescriptorRegistry once, when the class is first initialized.
 */
package unnamed;

import java.io.IOException;

public final class FourFieldMessageEncoder implements ObjectEncoder3 {

    public static final FourFieldMessageEncoder INSTANCE;

    static {
        FourFieldMessageEncoder encoder = new FourFieldMessageEncoder();
        INSTANCE = encoder;

        // The descriptor nests four levels deep, each level keyed by ProtoModel.class. The
        // innermost map holds ProtobufAnnotation(1), and each EncoderField.of wrapper adds the
        // numbers 2, 3 and 4 on the way out.
        DescriptorRegistry.register(TelemetryHooks.createSingletonMap(
                ProtoModel.class,
                EncoderField.of(
                        TelemetryHooks.createSingletonMap(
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
                        ),
                        4
                )
        ));
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // Because of the cast, any object that is not a FourFieldMessage fails with
        // ClassCastException.
        FourFieldMessage message = (FourFieldMessage) object;
        throw null;
    }
}
