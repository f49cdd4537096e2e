/*
 * Supplies one shared Encoder2 for GammaModel values; class initialisation passes
 * CharSequenceAppender.retain a single DebugTelemetryHandler.singletonMap pairing
 * MarkerAnnotation.class with new FieldTag(1).
 */
package unnamed;

import java.io.IOException;

public final class GammaEncoder implements Encoder2 {

    public static final GammaEncoder INSTANCE = new GammaEncoder();

    static {
        CharSequenceAppender.retain(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)));
    }

    @Override
    public final void encode(final Object obj, final Object objectEncoderContext) throws IOException {
        GammaModel gammaModel = (GammaModel) obj;
        throw null;
    }
}
