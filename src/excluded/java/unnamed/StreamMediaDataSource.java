/*
 * Serves MediaDataSource reads from a seekable stream, tracking the stream position so a read at
 * the current offset needs no seek; -1 marks end of data, a failure or an unknown position.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final MetadataReader.SeekableStream source;

    public StreamMediaDataSource(MetadataReader.SeekableStream dataSource) {
        this.source = dataSource;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int readSize) throws IOException {
        if (readSize == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }
        long currentPosition = this.position;
        MetadataReader.SeekableStream source = this.source;
        try {
            if (currentPosition != position) {
                // Positions past the remaining data are reported as end of data
                if (currentPosition >= 0 && position >= currentPosition + (long) source.stream.available()) {
                    return -1;
                }
                source.seek(position);
                this.position = position;
            }
            // Reads are capped at the bytes the stream reports as available.
            int read = source.read(buffer, offset, readSize > source.stream.available() ? source.stream.available() : readSize);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException e) {
            // Read failures are reported as end of data below
        }
        this.position = -1L;
        return -1;
    }

    @Override
    public final void close() throws IOException {
    }

    @Override
    public final long getSize() throws IOException {
        // -1 tells the media framework that the size is unknown.
        return -1L;
    }
}
