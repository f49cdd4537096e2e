/*
 * Codec that encodes a StatusFactory as two fields: its description as a message under
 * StatusFields.messageField, and the bytes from StatusConverter.toBytes under
 * StatusFields.bytesField. getSerializedSize and write derive the same two values from the same
 * fields, so the size they report matches what is written.
 */
package unnamed;

import java.io.IOException;

public final class DescriptionSerializer implements Codec {
    public static final DescriptionSerializer INSTANCE = new DescriptionSerializer();

    @Override
    public final int getSerializedSize(Object value, ReusableBuffer reusableBuffer) {
        StatusFactory statusFactory = (StatusFactory) value;
        ByteData bytes = StatusConverter.toBytes(statusFactory);
        int messageSize = MessageCodec.computeSize(StatusFields.messageField, statusFactory.getDescription(), reusableBuffer);
        // The total size is the byte field's size plus the message field's size.
        return Bytes.computeBytesSize(StatusFields.bytesField, bytes) + messageSize;
    }

    @Override
    public final void write(Writer2 writer, Object value, ReusableBuffer reusableBuffer) throws IOException {
        StatusFactory statusFactory = (StatusFactory) value;
        ByteData bytes = StatusConverter.toBytes(statusFactory);
        // The message field is written before the bytes field, and this order fixes the output
        // layout.
        writer.writeMessage(StatusFields.messageField, statusFactory.getDescription(), reusableBuffer);
        writer.writeBytes(StatusFields.bytesField, bytes);
    }
}
