/*
 * Holds metrics grouped by resource and then by scope, together with a reusable buffer, and
 * serializes them through a RecordWriter.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class MetricsBatch extends jl1 {

    public final ReusableBuffer buffer = new ReusableBuffer();
    public int count;

    public Map<V82, Map<PY0, List<NullableStringSource>>> metrics;

    /**
     * Two slot keys are created once at class load; writeTo passes DOUBLE_SUM to the writer.
     */
    public static final ReusableBuffer.SlotKey LONG_SUM;
    public static final ReusableBuffer.SlotKey DOUBLE_SUM;

    static {
        AtomicInteger keyCounter = ReusableBuffer.KEY_COUNTER;
        LONG_SUM = new ReusableBuffer.SlotKey();
        DOUBLE_SUM = new ReusableBuffer.SlotKey();
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final void writeTo(RecordWriter writer) throws IOException {
        ReusableBuffer reusableBuffer = this.buffer;
        // Both read indexes are reset to 0, so each writeTo reads the buffer from its start.
        reusableBuffer.intReadIndex = 0;
        reusableBuffer.objectReadIndex = 0;
        writer.J(jp0.C, this.metrics, g92.C, reusableBuffer, DOUBLE_SUM);
    }
}
