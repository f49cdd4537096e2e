/*
 * Camera info wrapper that keeps both the wrapped device info and a config object. The constructor
 * pulls a state object from the config once and stores it for later use.
 */
package unnamed;

public final class CameraConfigProvider extends CameraInfoWrapper {
    public final CameraDeviceInfo cameraInfo;
    public final androidx.camera.core.impl.coM9 cameraConfigs;
    public final ScreenController cameraInfoState;

    public CameraConfigProvider(CameraDeviceInfo info, androidx.camera.core.impl.coM9 config) {
        super(info);
        this.cameraInfo = info;
        this.cameraConfigs = config;
        // Read once here, so this field holds whatever config.x() returned at construction time.
        this.cameraInfoState = config.x();
        ((Boolean)config.B(androidx.camera.core.impl.coM9.b, Boolean.FALSE)).getClass();
        ((Boolean)config.B(androidx.camera.core.impl.coM9.c, Boolean.FALSE)).getClass();
    }

    @Override
    public final CameraDeviceInfo getConfig() {
        return this.cameraInfo;
    }
}
