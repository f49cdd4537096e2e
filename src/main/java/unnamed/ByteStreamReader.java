/*
 * Extends ByteReader with read, peek, skip and advance operations and with position queries. The
 * Optional variants take an allowPartial flag and return a boolean, and resetPeekPosition sits
 * alongside separate peek and read positions.
 */
package unnamed;

import java.io.IOException;

/**
 * Provides methods for peeking and reading data from an input stream.
 */
public interface ByteStreamReader extends ByteReader {
    void advance(int length) throws IOException;

    long getLength();

    long getPeekPosition();

    long getPosition();

    boolean peekFullyOptional(byte[] bArr, int offset, int length, boolean allowPartial) throws IOException;

    void peekFully(int offset, int length, byte[] bArr) throws IOException;

    void readFully(byte[] bArr, int off, int len) throws IOException;

    boolean readFullyOptional(byte[] bArr, int offset, int length, boolean allowPartial) throws IOException;

    void resetPeekPosition();

    void skipFully(int length) throws IOException;
}
