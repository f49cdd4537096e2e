/*
 * Looks up the platform CameraManager from the given Context once and keeps it for the holder's
 * lifetime; "camera" is the Context.CAMERA_SERVICE name.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public class CameraManagerHolder {
	public final CameraManager cameraManager;

	public CameraManagerHolder(Context context, CameraOptions cameraOptions) {
		this.cameraManager = (CameraManager) context.getSystemService("camera");
	}

	public static final class CameraOptions {}
}
