/*
 * Computes the wire size of a CountedSource and writes it. Both methods cover the same four tagged
 * fields, so a field added to one must be added to the other, or the size and the output disagree.
 */
package unnamed;

import java.io.IOException;

public final class MessageSizeCodec implements Codec {
    public static final MessageSizeCodec INSTANCE = new MessageSizeCodec();

    @Override
    public final int getSerializedSize(Object obj, ReusableBuffer reusableBuffer) {
        CountedSource countedSource = (CountedSource) obj;
        // REMAINING is capacity minus item count; for example, capacity 10 with 3 items gives 7.
        // It is computed on the fly, not stored.
        return WriterGrpc.computeInt64Size(Wire.Tags.TIMESTAMP, countedSource.getTimestamp()) + SchemaSizes.sizeOfString(Wire.Tags.NAME, countedSource.getName(), reusableBuffer) + SchemaSizes.sizeOfList(Wire.Tags.ITEMS, countedSource.getItems(), reusableBuffer) + WriterGrpc.computeInt32Size(Wire.Tags.REMAINING, countedSource.getCapacity() - countedSource.getItems().size());
    }

    @Override
    public final void encode(Writer2 writer, Object obj, ReusableBuffer reusableBuffer) throws IOException {
        CountedSource countedSource = (CountedSource) obj;
        writer.writeInt64(Wire.Tags.TIMESTAMP, countedSource.getTimestamp());
        writer.writeString(Wire.Tags.NAME, countedSource.getName(), reusableBuffer);
        writer.writeList(Wire.Tags.ITEMS, countedSource.getItems(), reusableBuffer);
        writer.writeInt32(Wire.Tags.REMAINING, countedSource.getCapacity() - countedSource.getItems().size());
    }
}
