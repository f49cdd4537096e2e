/*
 * Keeps the owner's list of enabled accessibility services in step with the system accessibility
 * state, refreshing it on every on/off change.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final androidx.compose.ui.platform.CoM3 owner;

    public AccessibilityStateListener(androidx.compose.ui.platform.CoM3 delegate) {
        this.owner = delegate;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        androidx.compose.ui.platform.CoM3 delegate = this.owner;
        // When enabled, -1 requests services of every feedback type
        // (AccessibilityServiceInfo.FEEDBACK_ALL_MASK); when disabled, the list is replaced by
        // ok0.C instead.
        delegate.b = z ? delegate.L.getEnabledAccessibilityServiceList(-1) : ok0.C;
    }
}
