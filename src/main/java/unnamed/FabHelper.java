/*
 * Holds a floating action button as a plain View, with an animating flag and an integer visibility
 * state starting at 0.
 */
package unnamed;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabHelper {
    public final View button;
    public boolean animating = false;
    public int visibilityState = 0;

    public FabHelper(FloatingActionButton button) {
        this.button = button;
    }
}
