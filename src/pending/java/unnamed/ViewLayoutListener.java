/*
 * A layout-change listener whose kind selects the behavior. Kind 0 resizes four ActiveRideSheet
 * actions when the view's width changes. Any other kind reports the ScrollElevationTracker's
 * current elevation when the bottom edge moves.
 */
package unnamed;

import android.view.View;

public final class ViewLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public ViewLayoutListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

        @Override
        public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
            switch (this.kind) {
                case 0:
                    // New width is right minus left and old width is oldRight minus oldLeft;
                    // nothing happens unless the width changed and is positive.
                    int i9 = i3 - i;
                    int i10 = i7 - i5;
                    if (i10 != i9 && i9 > 0) {
                        // Each action takes a third of the width, but never less than the minimum.
                        int i11 = i9 / 3;
                        ActiveRideSheet activeRideSheet = (ActiveRideSheet) this.target;
                        int width = activeRideSheet.peekHeight;
                        // Example: a width of 900 gives 300, and with peekHeight 320 that is too
                        // small, so every action gets 320; a width of 1200 gives 400 each.
                        if (i11 < width) {
                            i11 = -1;
                        }
                        if (i11 != -1) {
                            width = i11;
                        }
                        ViewExtensions2.setWidth(width, activeRideSheet.callDriverAction);
                        ViewExtensions2.setWidth(width, activeRideSheet.chatDriverAction);
                        ViewExtensions2.setWidth(width, activeRideSheet.supportButton);
                        ViewExtensions2.setWidth(width, activeRideSheet.editAction);
                        return;
                    }
                    return;
                default:
                    // Compares the new and old bottom edges; a change only in size elsewhere does
                    // not trigger the callback.
                    if (i8 != i4) {
                        ScrollElevationTracker scrollElevationTracker = (ScrollElevationTracker) this.target;
                        scrollElevationTracker.callback.invoke(scrollElevationTracker.currentElevation());
                        return;
                    }
                    return;
            }
        }
}
