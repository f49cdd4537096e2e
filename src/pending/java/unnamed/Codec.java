/*
 * Contract for writing a value through a RecordWriter and for computing its serialized size, with
 * a ReusableBuffer passed to both.
 */
package unnamed;

import java.io.IOException;

public interface Codec<T> {
    void write(RecordWriter recordWriter, T t, ReusableBuffer reusableBuffer) throws IOException;

    int getSerializedSize(T t, ReusableBuffer reusableBuffer);
}
