/*
 * Accessibility delegate that reports a CheckableImageButton's state to assistive services: it
 * lets the base delegate fill each event and node first, then sets the checked flag on events and
 * both checkable and checked on node info, read live from the button's fields.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableAccessibilityDelegate extends ViewAccessibilityDelegate {
    public final CheckableImageButton button;

    public CheckableAccessibilityDelegate(CheckableImageButton checkableImageButton) {
        super();
        this.button = checkableImageButton;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setChecked(this.button.checked);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.nodeInfo.setCheckable(this.button.checkable);
        info.nodeInfo.setChecked(this.button.checked);
    }
}
