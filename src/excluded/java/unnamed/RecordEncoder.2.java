package unnamed;

import java.io.IOException;

/**
 * Single shared instance; the class keeps no state, so one object serves every caller.
 */
public final class RecordEncoder implements ObjectEncoder3 {
    public static final RecordEncoder INSTANCE = new RecordEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EncodedRecord record = (EncodedRecord) value;
        throw null;
    }

    static {
        Class<FieldTagAnnotation> annotationType = FieldTagAnnotation.class;
        // Runs once when the class loads: a FieldTag of 1 is attached, tag 2 is applied, then the
        // descriptor is built.
        DescriptorSteps.build(PropertyAttacher.attach(FieldTagAnnotation.class, DescriptorSteps.withTag(PropertyAttacher.attach(annotationType, new FieldTag(1)), 2)));
    }
}
