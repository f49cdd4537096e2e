/*
 * Singleton PayloadEncoder for SessionData. At class load it registers with CharSequenceAppender a
 * three-level MarkerAnnotation binding chain: FieldTag(1) innermost, then tags 2 and 3 outward.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements PayloadEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionData sessionData = (SessionData) obj;
        throw null;
    }

    static {
        CharSequenceAppender.register(ClassBindings.bind(MarkerAnnotation.class, CharSequenceAppender.tagged(ClassBindings.bind(MarkerAnnotation.class, CharSequenceAppender.tagged(ClassBindings.bind(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)));
    }
}
