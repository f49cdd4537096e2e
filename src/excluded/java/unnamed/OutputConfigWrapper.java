/*
 * Adapts a wrapped camera2 OutputConfiguration to the OutputConfigBase setters, casting the
 * wrapped object on each call.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigWrapper extends OutputConfigBase {
    public OutputConfigWrapper(Object obj) {
        super(obj);
    }

    @Override
    public final void setDynamicRangeProfile2(long j) {
        ((OutputConfiguration) getOutputConfiguration()).setDynamicRangeProfile(j);
    }

    @Override
    public final Object getOutputConfiguration() {
        Object obj = this.wrapped;
        // Fails through requireArgument when the wrapped object is not an OutputConfiguration, so
        // every setter goes through this check.
        CommonHelpers2.requireArgument(obj instanceof OutputConfiguration);
        return obj;
    }

    @Override
    public final void setMirrorMode2(int i) {
        ((OutputConfiguration) getOutputConfiguration()).setMirrorMode(i);
    }

    @Override
    public final void setStreamUseCase2(long j) {
        // A stream use case of -1 leaves the configuration unchanged.
        if (j == -1) {
            return;
        }
        ((OutputConfiguration) getOutputConfiguration()).setStreamUseCase(j);
    }
}
