/*
 * Encodes a MetricRecord as two fields: its data-point list, with each element encoded by
 * DataPointCodec, and its kind as an int. getSerializedSize and writeTo must cover the same fields
 * with the same keys so that the computed size matches the bytes written.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class BpMessageCodec implements Codec {
    public static final BpMessageCodec INSTANCE = new BpMessageCodec();
    /**
     * sizeKey is passed only when sizing and writeKey only when writing, so the two passes use
     * distinct ReusableBuffer slots.
     */
    public static final ReusableBuffer.SlotKey sizeKey;
    public static final ReusableBuffer.SlotKey writeKey;

    static {
        AtomicInteger keyCounter = ReusableBuffer.keyCounter;
        sizeKey = new ReusableBuffer.SlotKey();
        writeKey = new ReusableBuffer.SlotKey();
    }

    public final int getSerializedSize (Object object, ReusableBuffer reusableBuffer) {
        int length;
        MetricRecord record;
        record = (((MetricRecord)object));
        length = ListSizes.messageListSize(MetricKeys.dataPoints, record.getDataPoints(), DataPointCodec.INSTANCE, reusableBuffer, sizeKey) + Bytes.intFieldSize(MetricKeys.kind, PrebookingUtils.toInt(record.getKind()));
        return (int)length;
    }

    public final void writeTo (RecordWriter recordWriter, Object object, ReusableBuffer reusableBuffer) throws IOException {
        MetricRecord record = (MetricRecord)object;
        recordWriter.writeMessages(MetricKeys.dataPoints, record.getDataPoints(), DataPointCodec.INSTANCE, reusableBuffer, writeKey);
        recordWriter.writeInt(MetricKeys.kind, PrebookingUtils.toInt(record.getKind()));
    }
}
