/*
 * Camera-info implementation for a physical camera. The lens-facing and orientation getters each
 * name a CameraCharacteristics key (LENS_FACING or SENSOR_ORIENTATION).
 */
package unnamed;

import android.annotation.SuppressLint;
import android.hardware.camera2.CameraCharacteristics;

public final class PhysicalCameraInfo implements Activatable2 {
    @Override
    public final int getLensFacing() {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
        throw null;
    }

    @Override
    public final int getPhysicalSensorOrientation(int i) {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_ORIENTATION;
        throw null;
    }

    @Override
    public final int getSensorOrientation() {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_ORIENTATION;
        throw null;
    }

    /**
     * Asking a physical camera whether it is itself physical is rejected outright with
     * UnsupportedOperationException rather than answered.
     */
    @Override
    @SuppressLint("NullAnnotationGroup")
    public final boolean isPhysicalCamera() {
        throw new UnsupportedOperationException("Physical camera doesn't support this function");
    }
}
