/*
 * An immutable holder that pairs a BottomSheetBehavior with a boolean stored as expanded; it has
 * no logic of its own.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetState {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;
    public BottomSheetState(BottomSheetBehavior behavior, boolean z) {
        super();
        this.behavior = behavior;
        this.expanded = z;
    }
}
