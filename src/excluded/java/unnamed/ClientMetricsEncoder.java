/*
 * Encodes a ClientMetricsHolder into an EncoderSink by adding its client metrics under the single
 * "clientMetrics" field descriptor; the shared INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder3 {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor DESCRIPTOR = FieldDescriptor.of("clientMetrics");

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object obj, Object obj2) throws IOException {
        ((EncoderSink) obj2).add(DESCRIPTOR, ((ClientMetricsHolder) obj).getClientMetrics());
    }
}
