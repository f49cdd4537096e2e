/*
 * Declares a size query and a method that writes content to a byte channel.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface Box {
    long getSize();
    void getBox(WritableByteChannel writableByteChannel) throws IOException;
}
