/*
 * Box whose written body is an 8-byte block of fixed fields, followed by its child boxes.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;

public final class EmptyBox extends FourCcBox {
    public EmptyBox() {
        super("");
    }

    @Override
    public final long getSize() {
        long contentSize = contentSize();
        // Adds 8 for the fixed block and 8 or 16 for the header; contentSize 100 gives 8+100+8 =
        // 116, and once contentSize + 16 reaches 2^32 the header part becomes 16.
        return 8L + contentSize + ((contentSize + 16) >= 4294967296L ? 16 : 8);
    }

    @Override
    public final void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        // Two zero fields followed by the number of child boxes
        ByteBuffer buffer = ByteBuffer.allocate(8);
        jA.o(buffer, 0);
        jA.n(buffer, 0);
        buffer.putInt((int) ((ArrayList) boxes).size());
        // Rewinding makes the channel write all 8 bytes from the start.
        writableByteChannel.write((ByteBuffer) buffer.rewind());
        writeChildren(writableByteChannel);
    }
}
