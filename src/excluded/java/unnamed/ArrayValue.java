/*
 * Body wrapping an array of encoded values, sized from that array once at construction and written
 * out under the same metrics key.
 */
package unnamed;

import java.io.IOException;

public final class ArrayValue extends Body {
    public final EncodedValue[] values;

    public ArrayValue(EncodedValue[] values) {
        super(EncodingSizes.sizeOf(MetricsKeys.RESOURCE_METRICS, values));
        this.values = values;
    }

    @Override
    public final void writeTo(Writer2 writer) throws IOException {
        writer.writeArray(MetricsKeys.RESOURCE_METRICS, values);
    }
}
