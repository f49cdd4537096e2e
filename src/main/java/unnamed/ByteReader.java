/*
 * Fills part of a caller-supplied byte array, given by offset and length, and may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteReader {
    public int read(byte[] buffer, int offset, int length) throws IOException;
}
