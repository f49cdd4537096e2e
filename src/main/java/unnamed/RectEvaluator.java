/*
 * Animator type evaluator that interpolates each edge of a Rect linearly from start to end by the
 * fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {
    public Rect reusableRect;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect startRect = (Rect) startValue;
        Rect endRect = (Rect) endValue;
        int startLeft = startRect.left;
        // Each edge is the start value plus the scaled difference, truncated to an int; for
        // example, left going from 10 to 30 at fraction 0.25 gives 10 + (int) 5.0 = 15.
        int left = startLeft + ((int) (((float) (endRect.left - startLeft)) * fraction));
        int startTop = startRect.top;
        int top = startTop + ((int) (((float) (endRect.top - startTop)) * fraction));
        int startRight = startRect.right;
        int right = startRight + ((int) (((float) (endRect.right - startRight)) * fraction));
        int startBottom = startRect.bottom;
        int bottom = startBottom + ((int) (((float) (endRect.bottom - startBottom)) * fraction));
        Rect result = this.reusableRect;
        // When reusableRect is set, the same Rect is updated and returned on every call, so
        // callers must not keep earlier results; otherwise each call creates a new Rect.
        if (result == null) {
            result = new Rect(left, top, right, bottom);
        } else {
            result.set(left, top, right, bottom);
        }
        return result;
    }
}
