/*
 * Linearly interpolates two float arrays element by element; for example, fraction 0.25 between 0
 * and 8 gives 2. A preset result array is reused and overwritten; otherwise each call allocates a
 * new one sized to startValue.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class FloatArrayEvaluator implements TypeEvaluator<float[]> {

    public float[] result;

    @Override
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
        float[] result = this.result;
        if (result == null) {
            result = new float[startValue.length];
        }
        for (int i = 0; i < result.length; i++) {
            float start = startValue[i];
            float end = endValue[i];
            result[i] = start + fraction * (end - start);
        }
        return result;
    }
}
