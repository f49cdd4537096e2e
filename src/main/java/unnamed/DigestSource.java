package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * Various implementations of this interface can be digested with
 * {@link #update(java.security.MessageDigest[], long, int)} method.
 */
public interface DigestSource {
    /**
     * start and length pick the byte range fed into every digest in the array. One call covers at
     * most Integer.MAX_VALUE bytes.
     */
    void update(final MessageDigest[] digests, long start, final int length) throws IOException;

    long getLength();
}
