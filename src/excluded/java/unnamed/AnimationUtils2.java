/*
 * Keeps shared interpolator instances for reuse, plus helpers that blend two endpoints by a
 * fraction, either directly or after mapping a value in a range onto that fraction.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationUtils2 {
    public static final AccelerateInterpolator2 ACCELERATE = new AccelerateInterpolator2();
    public static final BounceInterpolator2 bounce = new BounceInterpolator2(BounceInterpolator2.DEFAULT_BOUNCES);
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();
    public static final AnticipateInterpolator2 anticipate = new AnticipateInterpolator2(AnticipateInterpolator2.DEFAULT_TENSION);
    public static final LinearInterpolator LINEAR = new LinearInterpolator();

    public static float lerp(float a, float b, float f) {
        return MathUtils.lerp(b, a, f, a);
    }

    /**
     * Outside the range the nearer end is returned, so equal bounds never divide by zero; inside
     * it, a range of 0 to 10 with value 5 gives lerp(a, b, 0.5).
     */
    public static float clampedLerp(float a, float b, float minValue, float maxValue, float value) {
        if (value <= minValue) {
            return a;
        }
        if (value >= maxValue) {
            return b;
        }
        return lerp(a, b, (value - minValue) / (maxValue - minValue));
    }

    /**
     * Rounds the scaled difference before adding start: start 10, c 20 and f 0.25 give round(2.5)
     * = 3, so 13.
     */
    public static int lerpInt(int start, float f, int c) {
        return Math.round(((float) (c - start)) * f) + start;
    }
}
