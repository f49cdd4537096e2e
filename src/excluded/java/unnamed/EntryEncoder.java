package unnamed;

import java.io.IOException;

/**
 * Single shared instance; the class keeps no state, so one object serves every caller.
 */
public final class EntryEncoder implements ObjectEncoder3 {
    public static final EntryEncoder INSTANCE = new EntryEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EncodedEntry entry = (EncodedEntry) value;
        throw null;
    }

    static {
        Class<FieldTagAnnotation> annotationType = FieldTagAnnotation.class;
        // Runs once when the class loads: a FieldTag of 1 is attached, tag 2 is applied, then the
        // descriptor is built.
        DescriptorSteps.build(PropertyAttacher.attach(FieldTagAnnotation.class, DescriptorSteps.withTag(PropertyAttacher.attach(annotationType, new FieldTag(1)), 2)));
    }
}
