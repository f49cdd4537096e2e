/*
 * Pairs a File with the channel taken from an already open input stream so both travel together
 * and can be released with try-with-resources; close only closes the channel.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ClosableFileChannel implements Closeable {
    public final File file;
    public final FileChannel channel;

    public ClosableFileChannel(FileInputStream fileInputStream, File file) {
        this.file = file;
        this.channel = fileInputStream.getChannel();
    }

    @Override
    public final void close() throws IOException {
        this.channel.close();
    }
}
