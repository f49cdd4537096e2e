/*
 * Interpolates between two matrices by moving each of the nine values linearly by the fraction.
 * The arrays and the result matrix are reused, so each call overwrites the Matrix returned by the
 * previous one.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix result = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(this.startValues);
        endValue.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            float[] fArr = this.endValues;
            // The result is written into endValues in place. With start 0, end 10 and fraction
            // 0.25 the entry becomes 0 + 10 × 0.25 = 2.5.
            fArr[i] = this.startValues[i] + ((fArr[i] - this.startValues[i]) * fraction);
        }
        this.result.setValues(this.endValues);
        return this.result;
    }
}
