/*
 * Applies image-capture options after the base class has run. It may add a CONTROL_ENABLE_ZSL
 * capture-request value, then always hands the preset builder a Camera2Option built from the
 * collected options. The ZSL value is set only when the config holds the cOm1.D option and
 * QuirkRegistry reports ImageCapturePixelHDRPlusQuirk.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class ImageCaptureZslOptions extends OptionsBase {

    public static final ImageCaptureZslOptions INSTANCE = new ImageCaptureZslOptions();

    @Override
    public void applyOptions(androidx.camera.core.impl.cOm1 config, androidx.camera.core.impl.LPt4.cON presetBuilder) {
        super.applyOptions(config, presetBuilder);
        // A null config is rejected only after the base call has already received it.
        if (config == null) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }
        androidx.camera.core.impl.com4 options = androidx.camera.core.impl.com4.M();
        androidx.camera.core.impl.lPt7 zslOption = androidx.camera.core.impl.cOm1.D;
        if (config.Z(zslOption)) {
            int zslMode = ((Integer) config.Code(zslOption)).intValue();
            ImageCapturePixelHDRPlusQuirk quirk = (ImageCapturePixelHDRPlusQuirk) QuirkRegistry.INSTANCE.getQuirk(ImageCapturePixelHDRPlusQuirk.class);
            if (quirk != null) {
                // Mode 0 sets ZSL to true and mode 1 to false. Any other mode adds no ZSL entry,
                // but the builder still receives an option.
                if (zslMode == 0) {
                    CaptureRequest.Key<Boolean> captureRequestKey = CaptureRequest.CONTROL_ENABLE_ZSL;
                    Boolean enabled = Boolean.TRUE;
                    options.P(Camera2Option.create(captureRequestKey), enabled);
                } else if (zslMode == 1) {
                    CaptureRequest.Key<Boolean> captureRequestKey = CaptureRequest.CONTROL_ENABLE_ZSL;
                    Boolean enabled = Boolean.FALSE;
                    options.P(Camera2Option.create(captureRequestKey), enabled);
                }
            }
        }

        Camera2Option option = new Camera2Option(androidx.camera.core.impl.PRN.K(options));
        presetBuilder.Z(option);
    }
}
