/*
 * Feeds a Rect of system window insets through a view's inset handling and writes the result back
 * into that same Rect.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsHelper {
    public static void computeInsets(View view, Rect s, Rect t) {
        WindowInsets windowInsets = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(s))
                .build();
        // t is filled with the insets applied locally to the view; the returned insets are those
        // passed on, needing API level 29 for these builders.
        Insets systemWindowInsets = view.computeSystemWindowInsets(windowInsets, t)
                .getSystemWindowInsets();
        s.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }
}
