/*
 * Holds a CameraDevice and rejects null with a NullPointerException at construction; Options
 * carries no fields.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.Objects;

public class CameraDeviceHolder {
    public final CameraDevice mCameraDevice;

    public CameraDeviceHolder(CameraDevice cameraDevice, Options options) {
        Objects.requireNonNull(cameraDevice);
        this.mCameraDevice = cameraDevice;
    }

    public static final class Options {}
}
