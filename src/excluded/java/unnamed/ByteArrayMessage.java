package unnamed;

import java.io.IOException;

public final class ByteArrayMessage extends Body {
    public final byte[] bytes;

    public ByteArrayMessage(final byte[] array) {
        int bytesLength;
        if (array.length == 0) {
            bytesLength = 0;
        }
        else {
            bytesLength = SizeMath.sumWithOffset(array.length, array.length, AnyValueKeys.stringValue.tagSize);
        }
        super(bytesLength);
        this.bytes = array;
    }

    @Override
    public final void writeTo(final Writer2 writer) throws IOException {
        final byte[] bytes = this.bytes;
        if (bytes.length == 0) {
            return;
        }
        writer.writeBytes(AnyValueKeys.stringValue, bytes);
    }
}
