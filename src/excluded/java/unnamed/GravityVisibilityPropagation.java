/*
 * Computes a signed start delay for a view in a visibility transition. The delay grows with the
 * view's distance from the epicenter, measured toward the configured gravity edge. That distance
 * is divided by the scene root's width or height and scaled by a third of the transition duration.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

public final class GravityVisibilityPropagation extends TaggedDecoder {
    public int gravity;

    @Override
    public final long calculateDuration(ViewGroup sceneRoot, Transition2 transition, dQ2 startValues, dQ2 endValues) {
        // With no captured values at either end there is nothing to place, so there is no delay.
        if (startValues == null && endValues == null) {
            return 0L;
        }
        // Stays -1 and uses the start values unless end values exist and the start visibility is
        // not 0. Missing start values count as 8. In that case it becomes 1 and uses the end
        // values.
        int visibilityChangeDirection = -1;
        dQ2 visibilityValuesHolder = startValues;
        if (endValues != null) {
            int visibility = 8;
            if (startValues != null) {
                Integer visibilityValue = (Integer) startValues.C.get("android:visibilityPropagation:visibility");
                if (visibilityValue != null) {
                    visibility = visibilityValue;
                }
            }
            if (visibility != 0) {
                visibilityChangeDirection = 1;
                visibilityValuesHolder = endValues;
            }
        }
        int visibilityCenterX = TaggedDecoder.getViewCoordinate(visibilityValuesHolder, 0);
        int visibilityCenterY = TaggedDecoder.getViewCoordinate(visibilityValuesHolder, 1);
        int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        // These are the scene bounds in screen coordinates, including the root's translation.
        int left = Math.round(sceneRoot.getTranslationX()) + loc[0];
        int top = Math.round(sceneRoot.getTranslationY()) + loc[1];
        int right = sceneRoot.getWidth() + left;
        int bottom = sceneRoot.getHeight() + top;

        // When the transition supplies no epicenter, the centre of the scene root is used instead.
        Rect epicenter = transition.epicenterCallback == null ? null : transition.epicenterCallback.getEpicenter();
        int x,y;
        if (epicenter != null) {
            x = epicenter.centerX();
            y = epicenter.centerY();
        } else {
            x = (left + right) / 2;
            y = (top + bottom) / 2;
        }
        int gravity = this.gravity;
        // Gravity.START (8388611) and Gravity.END (8388613) resolve to LEFT (3) or RIGHT (5). The
        // two are swapped when the layout direction is 1, right-to-left.
        if (gravity == 8388611) {
            if (sceneRoot.getLayoutDirection() == 1) {
                gravity = 5;
            } else {
                gravity = 3;
            }
        } else if (gravity == 8388613) {
            if (sceneRoot.getLayoutDirection() == 1) {
                gravity = 3;
            } else {
                gravity = 5;
            }
        }
        // Adds the cross-axis offset from the epicenter to the distance from the view to the far
        // edge. For example, gravity 3 with right 1000, view x 600 and a y offset of 50 gives 50 +
        // 400 = 450. Any other gravity gives 0.
        float fraction = gravity != 3 ? (gravity != 5 ? (gravity != 48 ? (gravity != 80 ? 0.0f : (float)(Math.abs(x - visibilityCenterX) + (visibilityCenterY - top))) : (float)(Math.abs(x - visibilityCenterX) + (bottom - visibilityCenterY))) : (float)(Math.abs(y - visibilityCenterY) + (visibilityCenterX - left))) : (float)(Math.abs(y - visibilityCenterY) + (right - visibilityCenterX));
        int gravity2 = this.gravity;
        // This test reads the unresolved field. Horizontal gravities divide by the root's width,
        // all others by its height. For example, 450 / 1000 = 0.45.
        float fraction2 = fraction / (float)(gravity2 != 3 && gravity2 != 5 && gravity2 != 8388611 && gravity2 != 8388613 ? sceneRoot.getHeight() : sceneRoot.getWidth());
        long duration = transition.duration;
        // A negative duration is treated as unset, so 300 is used.
        if (duration < 0L) {
            duration = 300L;
        }
        // For example, duration 300 with direction 1 and fraction 0.45 gives 300 / 3 * 0.45 = 45.
        // Direction -1 makes the result negative.
        return Math.round((float)(duration * (long)visibilityChangeDirection) / 3.0f * fraction2);
    }

    public GravityVisibilityPropagation(int kind) {
        super(kind);
    }
}
