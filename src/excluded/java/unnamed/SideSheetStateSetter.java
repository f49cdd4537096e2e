/*
 * Applies a stored state to a SideSheetBehavior whenever matches is called, and returns true.
 * States 1 and 2 are refused. When the behavior holds a live sheet view, a SheetStateRunnable does
 * the change, posted to the view when a layout is pending and the view is attached, or run at once
 * otherwise; with no view, the state is passed to behavior.m.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

/** Moves the side sheet to the given state. */
public final class SideSheetStateSetter implements ViewMatcher{
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateSetter(
            SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean matches(View view) {
        SideSheetBehavior behavior = this.behavior;
        int state = this.state;
        // For example, state 2 throws with the message "STATE_SETTLING should not be set
        // externally."
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(StringBuilders.concat(new StringBuilder("STATE_"),
                    state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference viewRef = behavior.j;
        // A cleared or absent reference sends the state to behavior.m instead of building the
        // runnable.
        if (viewRef != null && viewRef.get() != null) {
            View sheet = (View) behavior.j.get();
            SheetStateRunnable settle = new SheetStateRunnable(state, 1, behavior);
            ViewParent parent = sheet.getParent();
            // Posting only happens when the parent still has a layout request and the sheet is
            // attached; in every other case the runnable runs right away.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap<View, ViewPropertyAnimatorRef> animators = ViewCompatHelper.VIEW_PROPERTY_ANIMATORS;
                if (sheet.isAttachedToWindow()) {
                    // Wait for the pending layout pass before applying the state.
                    sheet.post(settle);
                    return true;
                }
            }
            settle.run();
        } else {
            behavior.m(state);
        }
        // Every path that does not throw ends with true.
        return true;
    }
}
