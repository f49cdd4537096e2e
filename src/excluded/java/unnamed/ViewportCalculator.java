/*
 * Computes an output size that accounts for rotation between the target and the camera sensor,
 * swapping width and height when the relative rotation is 90 or 270 degrees. Sensor rotation and
 * lens facing are read from the camera once, at construction.
 */
package unnamed;

import android.util.Rational;
import android.util.Size;

public final class ViewportCalculator {
    public final int sensorRotation;
    public final int lensFacing;
    public final Rational aspectRatio;
    public final boolean isWide;

    public ViewportCalculator(CameraDeviceInfo camera, Rational rational) {
        this.sensorRotation = camera.getSensorRotationDegrees();
        this.lensFacing = camera.getLensFacing();
        this.aspectRatio = rational;
        // A null ratio counts as wide. 4/3 and 1/1 are wide; 3/4 is not.
        this.isWide = rational == null || rational.getNumerator() >= rational.getDenominator();
    }

    public final Size getOutputSize(androidx.camera.core.impl.LpT2 outputConfig) {
        int t = outputConfig.t();
        Size size = outputConfig.u();
        if (size != null) {
            int degrees = RotationUtils.toDegrees(t);
            boolean z = true;
            // Lens facing 1 is passed to relativeRotation as true, and any other value as false.
            if (1 != this.lensFacing) {
                z = false;
            }
            int f = RotationUtils.relativeRotation(degrees, this.sensorRotation, z);
            // A 640x480 size at a relative rotation of 90 becomes 480x640, while 0 or 180 leaves
            // it unchanged. A null size is returned as null.
            if (f == 90 || f == 270) {
                return new Size(size.getHeight(), size.getWidth());
            }
        }
        return size;
    }
}
