/*
 * Holds a CameraDeviceDelegate built around a camera2 CameraDevice, rejecting a null device with
 * NullPointerException.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.Objects;

public final class CameraDeviceWrapper {

    public final CameraDeviceDelegate delegate;

    public CameraDeviceWrapper(CameraDevice device) {
        this.delegate = new CameraDeviceDelegate(Objects.requireNonNull(device), null);
    }

}
