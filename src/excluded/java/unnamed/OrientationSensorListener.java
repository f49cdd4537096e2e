/*
 * Turns rotation-vector sensor events into a rotation matrix and an angle for orientation
 * callbacks. Each event becomes a rotation matrix, which is remapped for the current display
 * rotation and again for a fixed axis pair; getOrientation then yields the angle at index 2. The
 * matrix is rotated 90 degrees about x. The first result is stored as a base through
 * setTiltMatrix, and later results are multiplied by that base before reaching listeners. The
 * arrays are reused, so callbacks get the same rotationMatrix instance, which the next event
 * overwrites.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class OrientationSensorListener implements SensorEventListener {
    public boolean initialized;
    public final OrientationCallback[] listeners;
    public final float[] baseMatrix = new float[16];
    public final float[] rotationMatrix = new float[16];
    public final float[] remappedMatrix = new float[16];
    public final float[] orientation = new float[3];
    public final Display display;

    public interface OrientationCallback {
        void onOrientationChanged(float f, float[] fArr);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public OrientationSensorListener(Display display, OrientationCallback... orientationCallbackArr) {
        this.display = display;
        this.listeners = orientationCallbackArr;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, sensorEvent.values);
        int rotation = this.display.getRotation();
        // Remap axes to account for the display rotation
        if (rotation != 0) {
            int axisX;
            int axisY;
            if (rotation == 1) {
                axisX = 2;
                axisY = 129;
            } else if (rotation == 2) {
                axisX = 129;
                axisY = 130;
            } else if (rotation == 3) {
                axisX = 130;
                axisY = 1;
            } else {
                throw new IllegalStateException();
            }
            float[] fArr = this.rotationMatrix;
            float[] fArr2 = this.remappedMatrix;
            // remapCoordinateSystem needs separate input and output arrays, so the matrix is
            // copied into remappedMatrix first and then remapped back into rotationMatrix.
            System.arraycopy(fArr, 0, fArr2, 0, fArr2.length);
            SensorManager.remapCoordinateSystem(this.remappedMatrix, axisX, axisY, this.rotationMatrix);
        }
        SensorManager.remapCoordinateSystem(this.rotationMatrix, 1, 131, this.remappedMatrix);
        SensorManager.getOrientation(this.remappedMatrix, this.orientation);
        float f = this.orientation[2];
        Matrix.rotateM(this.rotationMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        if (!this.initialized) {
            OrientationMatrices.setTiltMatrix(this.baseMatrix, this.rotationMatrix);
            this.initialized = true;
        }
        float[] fArr3 = this.rotationMatrix;
        float[] fArr4 = this.remappedMatrix;
        // multiplyMM is undefined when the result overlaps an operand, so the current matrix is
        // copied out before the product is written back into rotationMatrix.
        System.arraycopy(fArr3, 0, fArr4, 0, fArr4.length);
        Matrix.multiplyMM(this.rotationMatrix, 0, this.remappedMatrix, 0, this.baseMatrix, 0);
        for (int i = 0; i < 2; i++) {
            this.listeners[i].onOrientationChanged(f, this.rotationMatrix);
        }
    }
}
