/*
 * Registers, once at class load, a MarkerAnnotation-keyed field tag of 1 nested inside builders
 * tagged 2 and 3, and exposes one shared encoder whose encode casts its input to Payload.
 */
package unnamed;

import java.io.IOException;

public final class EncoderStub implements ObjectEncoder3 {

    public static final EncoderStub INSTANCE = new EncoderStub();

    static {
        LongArrayBuilder firstBuilder = CommonUtils.withTag(
                BackgroundAttach.singletonMap(MarkerAnnotation.class, new FieldTag(1))
                , 2);
        LongArrayBuilder secondBuilder =
                CommonUtils.withTag(BackgroundAttach.singletonMap(MarkerAnnotation.class, firstBuilder), 3);
        // Only the outermost builder is registered; the inner two reach it through nesting.
        CommonUtils.register(
                BackgroundAttach.singletonMap(MarkerAnnotation.class, secondBuilder)
        );
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        Payload attachment = (Payload) obj;
        throw null;
    }
}
