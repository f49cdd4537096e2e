/*
 * Groups the PayloadSource contract: bytes that may throw IOException, size and MIME type.
 */
package unnamed;

import java.io.IOException;

public interface PayloadSources {
    public interface PayloadSource {
        byte[] toBytes() throws IOException;
        int size();

        String getMimeType();
    }
}
