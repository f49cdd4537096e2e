/*
 * When invoked with any view, passes the fixed state given at construction to the bottom sheet
 * behavior's y method and reports the event as handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener implements D {
    public final BottomSheetBehavior behavior;

    public BottomSheetStateListener(BottomSheetBehavior behavior, int i) {
        this.behavior = behavior;
        this.state = i;
    }

    public final int state;

    @Override
    public final boolean C(View view) {
        this.behavior.y(this.state);
        return true;
    }
}
