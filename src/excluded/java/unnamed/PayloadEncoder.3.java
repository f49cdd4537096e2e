/*
 * When the class loads, the static block builds a nested descriptor. Each level wraps the one
 * inside it with a FieldTag annotation and the next tag number, counting 1 up through 6. The
 * outermost descriptor is handed to DescriptorSink, and a single shared INSTANCE serves as the
 * ThemeProvider.
 */
package unnamed;

import java.io.IOException;

public final class PayloadEncoder implements ThemeProvider {
    public static final PayloadEncoder INSTANCE = new PayloadEncoder();

    static {
        Class<FieldTag> tagClass1 = FieldTag.class;
        Class<FieldTag> tagClass2 = FieldTag.class;
        Class<FieldTag> tagClass3 = FieldTag.class;
        Class<FieldTag> tagClass4 = FieldTag.class;
        Class<FieldTag> tagClass5 = FieldTag.class;
        // The innermost FieldTagImpl holds tag 1, and each chain call out from it adds the next
        // number, so the outermost level holds 6.
        DescriptorSink.accept(AnnotationProperties.of(FieldTag.class,
                TagProperties.chain(AnnotationProperties.of(tagClass5,
                TagProperties.chain(AnnotationProperties.of(tagClass4, TagProperties.chain(AnnotationProperties.of(tagClass3, TagProperties.chain(AnnotationProperties.of(tagClass2, TagProperties.chain(AnnotationProperties.of(tagClass1, new FieldTagImpl(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // unnamed.ThemeProvider
    public final void encode(Object obj, Object context) throws IOException {
        ReportPayload payload = (ReportPayload) obj;
        throw null;
    }
}
