/*
 * Message body that holds a header, a byte payload and an array of entries. Its encoded size is
 * computed up front and passed to the Body superclass.
 */
package unnamed;

import java.io.IOException;

public final class EncodedRecord2 extends Body {
    public final RecordHeader header;
    public final byte[] payload;
    public final RecordEntry[] entries;

    public EncodedRecord2(RecordHeader header, byte[] payload, RecordEntry[] entries) {
        // The size is the sum of the three fields' encoded sizes, using the same keys that writeTo
        // writes under.
        super(
                Bytes.sizeWithTag(ResourceKeys.RESOURCE, header)
                        + Bytes.sizeOfBytes(ResourceKeys.SCHEMA_URL, payload)
                        + Bytes.sizeOfList(ResourceKeys.ENTRIES, entries)
        );
        this.header = header;
        this.payload = payload;
        this.entries = entries;
    }

    @Override
    public final void writeTo(Writer2 writer) throws IOException {
        // Fields are written in the order header, entries, payload. The size given to super does
        // not depend on this order.
        writer.writeMessage(ResourceKeys.RESOURCE, header);
        writer.writeRepeated(ResourceKeys.ENTRIES, entries);
        writer.writeBytes(ResourceKeys.SCHEMA_URL, payload);
    }
}
