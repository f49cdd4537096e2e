package unnamed;

import androidx.camera.core.ProcessingException;

/**
 * Receives capture outcomes: a frame on success, a provider on failure, and readiness.
 */
public interface FrameCallback2 {
   void onCaptureSuccess(ImageFrame frame) throws ProcessingException;

   void onFailure(SurfaceProvider provider) throws ProcessingException;

   void onReady();
}
