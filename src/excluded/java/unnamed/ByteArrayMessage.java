/*
 * Wraps a byte array as a message body written under the AnyValueKeys.stringValue key; an empty
 * array reports size zero and writes nothing.
 */
package unnamed;

import java.io.IOException;

public final class ByteArrayMessage extends Body {
    public final byte[] bytes;

    public ByteArrayMessage(final byte[] array) {
        // Non-empty arrays get their size from SizeMath.sumWithOffset using the array length twice
        // and the key's tag size, matching what writeTo emits.
        super(array.length == 0 ? 0 : SizeMath.sumWithOffset(array.length, array.length, AnyValueKeys.stringValue.tagSize));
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
