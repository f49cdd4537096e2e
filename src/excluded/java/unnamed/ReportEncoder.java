/*
 * Singleton PayloadEncoder for ReportData. When the class loads, it registers with
 * CharSequenceAppender a chain of five MarkerAnnotation bindings, built from FieldTag(1) outward
 * and wrapped with tags 2, 3, 4 and 5 in turn.
 */
package unnamed;

import java.io.IOException;

public final class ReportEncoder implements PayloadEncoder {
    public static final ReportEncoder INSTANCE = new ReportEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ReportData reportData = (ReportData) obj;
        throw null;
    }

    static {
        CharSequenceAppender.register(ClassBindings.bind(MarkerAnnotation.class, CharSequenceAppender.tagged(ClassBindings.bind(MarkerAnnotation.class, CharSequenceAppender.tagged(ClassBindings.bind(MarkerAnnotation.class, CharSequenceAppender.tagged(ClassBindings.bind(MarkerAnnotation.class, CharSequenceAppender.tagged(ClassBindings.bind(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)), 4)), 5)));
    }
}
