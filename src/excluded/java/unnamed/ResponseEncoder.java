/*
 * Singleton PayloadEncoder for ResponseData. Loading the class registers three nested
 * MarkerAnnotation bindings with CharSequenceAppender, the innermost built on FieldTag(1) and the
 * outer two tagged 2 and 3.
 */
package unnamed;

import java.io.IOException;

public final class ResponseEncoder implements PayloadEncoder {
    public static final ResponseEncoder INSTANCE = new ResponseEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ResponseData responseData = (ResponseData) obj;
        throw null;
    }

    static {
        CharSequenceAppender.register(ClassBindings.bind(MarkerAnnotation.class, CharSequenceAppender.tagged(ClassBindings.bind(MarkerAnnotation.class, CharSequenceAppender.tagged(ClassBindings.bind(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)));
    }
}
