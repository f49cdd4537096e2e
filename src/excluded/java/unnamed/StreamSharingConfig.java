/*
 * Camera configuration view that wraps a PRN config and returns it from f(). CAPTURE_TYPES
 * declares a List-typed option under the key camerax.core.streamSharing.captureTypes.
 */
package unnamed;

import java.util.List;

public final class StreamSharingConfig implements androidx.camera.core.impl.coM8<SharedStreamUseCase>, androidx.camera.core.impl.LpT2, ExecutorConfig {
    public static final androidx.camera.core.impl.lPt7 CAPTURE_TYPES = androidx.camera.core.impl.LpT8.cON.C(List.class, "camerax.core.streamSharing.captureTypes");
    public final androidx.camera.core.impl.PRN config;

    public StreamSharingConfig(androidx.camera.core.impl.PRN config) {
        this.config = config;
    }

    @Override
    public final androidx.camera.core.impl.LpT8 f() {
        return this.config;
    }
}
