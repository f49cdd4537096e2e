/*
 * Subclass of CameraDeviceHolder that passes the device and options straight to it.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceWrapper2 extends CameraDeviceHolder {
    public CameraDeviceWrapper2(CameraDevice cameraDevice, CameraDeviceHolder.Options options) {
        super(cameraDevice, options);
    }
}
