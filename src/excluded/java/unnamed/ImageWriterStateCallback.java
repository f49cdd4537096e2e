/*
 * Once a capture session is configured, gives the ReprocessingControl an ImageWriter on the
 * session's input surface; configuration failure is ignored.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriterStateCallback extends CameraCaptureSession.StateCallback {
	public final ReprocessingControl host;

	public ImageWriterStateCallback(ReprocessingControl host) {
		this.host = host;
	}

	@Override
	public final void onConfigureFailed(CameraCaptureSession session) {}

	@Override
	public final void onConfigured(CameraCaptureSession session) {
		Surface inputSurface = session.getInputSurface();
		// Only reprocessable sessions have an input surface; otherwise host.imageWriter keeps its
		// previous value. The writer holds at most one image.
		if (inputSurface != null) {
			ImageWriter writer = ImageWriter.newInstance(inputSurface, 1);
			host.imageWriter = writer;
		}
	}
}
