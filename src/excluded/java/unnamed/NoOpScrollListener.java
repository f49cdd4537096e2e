/*
 * Scroll-change callback for a NestedScrollView that ignores every event it receives.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public final class NoOpScrollListener implements NestedScrollView.CoM3 {
    @Override // androidx.core.widget.NestedScrollView.CoM3
    public final void C(final NestedScrollView nestedScrollView, final int n) {
    }
}
