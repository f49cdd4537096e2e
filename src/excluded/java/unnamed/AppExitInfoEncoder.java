/*
 * Encoder singleton for AppExitInfo values whose static block builds, once at class load, a chain
 * of six field-tag annotations numbered 1 through 6, then completes it.
 */
package unnamed;

import java.io.IOException;

public final class AppExitInfoEncoder implements ValueEncoder {
    public static final AppExitInfoEncoder INSTANCE = new AppExitInfoEncoder();

    static {
        // Nests the field tags numbered 1 to 6 into one chain.
        Class<FieldTag> firstTag = FieldTag.class;
        Class<FieldTag> secondTag = FieldTag.class;
        Class<FieldTag> thirdTag = FieldTag.class;
        Class<FieldTag> fourthTag = FieldTag.class;
        Class<FieldTag> fifthTag = FieldTag.class;
        // The innermost tag gets number 1 and each enclosing append adds the next number, so the
        // outermost FieldTag.class closes the chain at 6.
        EncoderChain.complete(AnnotationChain.of(FieldTag.class,
                EncoderChain.append(AnnotationChain.of(fifthTag, EncoderChain.append(AnnotationChain.of(fourthTag, EncoderChain.append(AnnotationChain.of(thirdTag, EncoderChain.append(AnnotationChain.of(secondTag, EncoderChain.append(AnnotationChain.of(firstTag, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        AppExitInfo applicationExitInfo = (AppExitInfo) obj;
        throw null;
    }
}
