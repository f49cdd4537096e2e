/*
 * Provides a shared zero-margin, match-parent layout params object and a depth-first check for any
 * running layout transition in a view tree.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils2 {
    /**
     * A single mutable instance is shared by all callers, so a change made through one use is seen
     * by every other use.
     */
    public static final ViewGroup.MarginLayoutParams ZERO_MARGINS = new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
    );

    static {
        ZERO_MARGINS.setMargins(0, 0, 0, 0);
    }

    public static boolean isLayoutChanging(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition transition = viewGroup.getLayoutTransition();

            if (transition != null && transition.isChangingLayout()) {
                return true;
            }

            int childCount = viewGroup.getChildCount();
            // Recurses into each child and stops at the first one with a changing transition; a
            // plain View, or a tree with none, returns false.
            for (int i = 0; i < childCount; i++) {
                if (isLayoutChanging(viewGroup.getChildAt(i)))
                    return true;
            }
        }
        return false;
    }
}
