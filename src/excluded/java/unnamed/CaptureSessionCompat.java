/*
 * Concrete CaptureSessionBase that passes a camera2 capture session and its callback straight to
 * the base constructor.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionCompat extends CaptureSessionBase {
    public CaptureSessionCompat(CameraCaptureSession cameraCaptureSession, CaptureSessionBase.Callback callback) {
        super(cameraCaptureSession, callback);
    }
}
