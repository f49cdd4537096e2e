/*
 * Frame analyzer stage that pulls the next image from a surface and passes it to analyzeImage. It
 * closes the image only if the analysis future fails. Reset does nothing.
 */
package unnamed;

import java.util.concurrent.Executor;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

public final class CameraBinder extends FrameAnalyzer {
    @Override
    public final androidx.camera.core.ImageProxy acquireImage(FrameSurface frameSurface) {
        return frameSurface.acquireNextImage();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void bindCamera(androidx.camera.core.ImageProxy image) {
        ListenableResult result = analyzeImage(image);
        CloseCameraCallback closeCameraCallback = new CloseCameraCallback(image);
        // The direct executor runs the close callback on whichever thread completes the analysis
        // result.
        Executor executor = CameraXExecutors.directExecutor();
        result.addListener(new FutureUtils.FutureCallbackRunnable<>(result, closeCameraCallback), executor);
    }
}
