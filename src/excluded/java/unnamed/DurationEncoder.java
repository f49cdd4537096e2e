/*
 * Singleton encoder for DurationRecord values. Its static initializer creates INSTANCE and builds
 * a field descriptor carrying a DurationTag with tag number 1.
 */
package unnamed;

import java.io.IOException;

public final class DurationEncoder implements ObjectEncoder3 {
    public static final DurationEncoder INSTANCE;

    static {
        INSTANCE = new DurationEncoder();
        FieldDescriptors.build(Annotations.singleton(DurationTag.class, new DurationTagImpl(1)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        DurationRecord record = (DurationRecord)value;
        throw null;
    }
}
