/*
 * Encodes an array of any component type, primitive or reference, by reading it through reflection
 * and passing each element in index order to one shared element encoder; a null array writes
 * nothing.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

public final class ArrayEncoder extends ValueEncoder<Object> {
    public final ValueEncoder elementEncoder;

    public ArrayEncoder(ValueEncoder valueEncoder) {
        this.elementEncoder = valueEncoder;
    }

    @Override
    public final void write(ValueWriter writer, Object obj) throws IOException {
        if (obj != null) {
            int length = Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                this.elementEncoder.write(writer, Array.get(obj, i));
            }
        }
    }
}
