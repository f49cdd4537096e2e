/*
 * Fills sessionConfigBuilder for one imageConfig. First it merges callbacks and options from the
 * lpt6 that imageConfig.j() returns. Then it may add a tonemap override for lPt5 configs, and
 * after that the template value, the callbacks, two int options, two copied options and a
 * ConfigProvider4 built from imageConfig. Contains checks guard the list additions. INSTANCE holds
 * no fields, so all state lives in the builder that is passed in.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;
import androidx.camera.core.impl.LPt4;
import androidx.camera.core.impl.PRN;
import androidx.camera.core.impl.coM8;
import androidx.camera.core.impl.com4;
import androidx.camera.core.impl.lPt5;
import androidx.camera.core.impl.lPt7;
import androidx.camera.core.impl.lpt6;

import java.util.ArrayList;
import java.util.List;

public final class Camera2CaptureConfigurer implements lpt6.cOm6 {
    public static final Camera2CaptureConfigurer INSTANCE = new Camera2CaptureConfigurer();


    @Override
    public final void C(Size size, coM8<?> imageConfig, lpt6.com9 sessionConfigBuilder) {
        lpt6 use_Case_Configuration = imageConfig.j();
        // collection and n keep these starting values, PRN.E and the value read from lpt6.C(),
        // unless imageConfig.j() returns a non-null lpt6.
        PRN collection = PRN.E;
        int n = lpt6.C().a.Z;
        if (use_Case_Configuration != null) {
            n = use_Case_Configuration.a.Z;
            for (CameraDevice.StateCallback deviceCallback : use_Case_Configuration.Z) {
                ArrayList arrayList = sessionConfigBuilder.Z;
                // Skipping callbacks already in the list keeps each one registered once; the
                // session callback loop below does the same.
                if (arrayList.contains(deviceCallback)) continue;
                arrayList.add(deviceCallback);
            }
            for (CameraCaptureSession.StateCallback sessionCallback : use_Case_Configuration.L) {
                ArrayList arrayList2 = sessionConfigBuilder.L;
                if (arrayList2.contains(sessionCallback)) continue;
                arrayList2.add(sessionCallback);
            }
            List<SessionCaptureCallback> captureCallbacks = use_Case_Configuration.a.F;
            sessionConfigBuilder.Code.C(captureCallbacks);
            collection = use_Case_Configuration.a.Code;
        }
        LPt4.cON captureBuilder = sessionConfigBuilder.Code;
        // getClass() throws NullPointerException if Code is null, before its field is replaced.
        captureBuilder.getClass();
        // This replaces whatever Code held in that field, so the P calls further down write into
        // the new value.
        captureBuilder.Code = com4.N(collection);
        if (imageConfig instanceof lPt5) {
            Rational rational = AspectRatios.PREVIEW_RATIO;
            // With the HDRnet quirk, previews whose size does not match the expected ratio get tonemap mode 2
            if (((PreviewPixelHDRnetQuirk) DeviceQuirkRegistry.QUIRKS.get(PreviewPixelHDRnetQuirk.class)) != null && !AspectRatios.PREVIEW_RATIO.equals(new Rational(size.getWidth(), size.getHeight()))) {
                // Example, assuming PREVIEW_RATIO is 4/3: a 1920x1080 size makes Rational 16/9,
                // which is not equal, so tonemap mode 2 is added; 1440x1080 reduces to 4/3 and is
                // skipped.
                com4 tonemapOptions = com4.M();
                tonemapOptions.P(Camera2Options.optionFor(CaptureRequest.TONEMAP_MODE), 2);
                PRN prn = PRN.K(tonemapOptions);
                Camera2Options cb = new Camera2Options(prn);
                sessionConfigBuilder.Code.Z(cb);
            }
        }
        // n, taken from the lpt6 when present, is the second argument of B here; the result is
        // unboxed, so a null would throw NullPointerException.
        int intValue = (Integer) imageConfig.B(Camera2Options.TEMPLATE_OPTION, n);
        sessionConfigBuilder.Code.Z = intValue;
        // Each of the three callback reads below passes a newly built empty or no-op callback as
        // B's second argument, and adds the result only when the list lacks it.
        CameraDeviceCallbacks.EmptyStateCallback emptyStateCallback = new CameraDeviceCallbacks.EmptyStateCallback();
        CameraDevice.StateCallback stateCallback = imageConfig.B(Camera2Options.DEVICE_STATE_CALLBACK_OPTION, emptyStateCallback);
        if (!sessionConfigBuilder.Z.contains(stateCallback)) {
            sessionConfigBuilder.Z.add(stateCallback);
        }
        NoOpSessionStateCallback sessionStateCallback = new NoOpSessionStateCallback();
        CameraCaptureSession.StateCallback sessionCallback = imageConfig.B(Camera2Options.SESSION_STATE_CALLBACK_OPTION, sessionStateCallback);
        if (!sessionConfigBuilder.L.contains(sessionCallback)) {
            sessionConfigBuilder.L.add(sessionCallback);
        }
        NoOpCaptureCallback noOpCaptureCallback = new NoOpCaptureCallback();
        CameraCaptureSession.CaptureCallback captureCallback = imageConfig.B(Camera2Options.CAPTURE_CALLBACK_OPTION, noOpCaptureCallback);
        FieldValueWrapper fieldValueWrapper = new FieldValueWrapper(captureCallback);
        // The same wrapper goes to Code.Code and to F; only the addition to F is guarded against
        // duplicates.
        sessionConfigBuilder.Code.Code(fieldValueWrapper);
        if (!sessionConfigBuilder.F.contains(fieldValueWrapper)) {
            sessionConfigBuilder.F.add(fieldValueWrapper);
        }
        int i = imageConfig.w();
        // A zero from w() or E() writes nothing; non-zero values are stored under coM8.z and
        // coM8.y.
        if (i != 0) {
            LPt4.cON captureBuilder2 = sessionConfigBuilder.Code;
            captureBuilder2.getClass();
            if (i != 0) {
                captureBuilder2.Code.P(coM8.z, Integer.valueOf(i));
            }
        }
        int i2 = imageConfig.E();
        if (i2 != 0) {
            LPt4.cON captureBuilder3 = sessionConfigBuilder.Code;
            captureBuilder3.getClass();
            if (i2 != 0) {
                captureBuilder3.Code.P(coM8.y, Integer.valueOf(i2));
            }
        }
        com4 extraOptions = com4.M();
        Object copiedValue = imageConfig.B(Camera2Options.COPIED_OPTION, null);
        // Both copied keys are written even when B returns null for them.
        extraOptions.P(Camera2Options.COPIED_OPTION, copiedValue);
        lPt7 longOption = Camera2Options.COPIED_LONG_OPTION;
        Long l = -1L;
        extraOptions.P(longOption, (Long) imageConfig.B(longOption, l));
        sessionConfigBuilder.Code.Z(extraOptions);
        ConfigProvider4.Builder fromConfig = ConfigProvider4.Builder.fromConfig(imageConfig);
        ConfigProvider4 fromConfig2 = fromConfig.build();
        sessionConfigBuilder.Code.Z(fromConfig2);
    }
}
