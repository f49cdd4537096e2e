/*
 * Exposes a fixed region of a file channel as input for message digests. Each update call maps the
 * requested sub-range read-only, starting at the segment offset plus the given position, and feeds
 * the same mapped bytes to every digest in the array.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class MappedFileSegment implements DigestSource {
    public final FileChannel channel;
    public final long offset;
    public final long length;

    public MappedFileSegment(FileChannel channel, long offset, long length) {
        this.channel = channel;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final long getLength() {
        return length;
    }

    @Override
    public final void update(MessageDigest[] digests, long position, int length)
            throws IOException {
        MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, offset + position, length);
        // load asks for the mapped pages to be brought into memory before the digests read them.
        buffer.load();
        for (int i = 0; i < digests.length; i++) {
            MessageDigest digest = digests[i];
            // Each digest reads the mapped region from its start
            ((Buffer) buffer).position(0);
            // MessageDigest.update consumes the buffer up to its limit, which is why the position
            // is rewound on each pass.
            digest.update(buffer);
        }
    }
}
