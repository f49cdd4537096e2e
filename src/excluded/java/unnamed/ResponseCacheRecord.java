/*
 * Message holding a nested metrics map that it writes as one map field through MapFieldCodec. A
 * reusable buffer carries state between writes. getSize returns the stored size field rather than
 * computing it.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ResponseCacheRecord extends BaseMessage {

    public static final ReusableBuffer.SlotKey readOptions;

    public static final ReusableBuffer.SlotKey writeOptions;
    public int size;
    public Map<V82, Map<PY0, List<MetricSnapshot2>>> metrics;
    public final ReusableBuffer writer = new ReusableBuffer();

    static {

        AtomicInteger idCounter = ReusableBuffer.ID_COUNTER;
        readOptions = new ReusableBuffer.SlotKey();
        writeOptions = new ReusableBuffer.SlotKey();
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final void writeTo(Writer2 out) throws IOException {
        ReusableBuffer writer = this.writer;
        // Both read indexes are rewound so each writeTo replays the buffer from its start.
        writer.intReadIndex = 0;
        writer.objectReadIndex = 0;
        out.writeMap(MetricsKeys.RESOURCE_METRICS, this.metrics, MapFieldCodec.INSTANCE, writer, writeOptions);
    }
}
