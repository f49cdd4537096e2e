/*
 * Writes a box whose body opens with an 8-byte block of zero version, zero flags and the child box
 * count, followed by the child boxes; getSize counts that block, the content and the header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;

public final class MediaDataBox extends FourCcBox {

    @Override
    public long getSize() {
        long payloadSize = getContentSize();
        // The last term is 8, or 16 once content plus 16 reaches 2^32; e.g. content 100 gives 8 +
        // 100 + 8 = 116.
        return 8 + payloadSize + (payloadSize + 16 >= 4294967296L ? 16 : 8);
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        ByteBuffer allocate = ByteBuffer.allocate(8);
        ColorUtils.putUInt8(allocate, 0);
        ColorUtils.putUInt24(allocate, 0);
        ArrayList arrayList = (ArrayList) boxes;
        allocate.putInt((int) arrayList.size());
        writableByteChannel.write((ByteBuffer) allocate.rewind());
        writeBoxes(writableByteChannel);
    }

    public MediaDataBox(String str) {
        super(str);
    }
}
