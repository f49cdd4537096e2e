/*
 * Accessibility delegate that, each time a view's node info is built, marks that node as labeled
 * by the edit text held in the helper's input layout.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class EditTextLabelDelegate extends View.AccessibilityDelegate {
    public final TextInputHelper host;

    public EditTextLabelDelegate(TextInputHelper helper) {
        this.host = helper;
    }

    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        EditText editText = this.host.inputLayout.getEditText();
        // The input layout may have no edit text yet; the node is then left without a label.
        if (editText != null) {
            accessibilityNodeInfo.setLabeledBy(editText);
        }
    }
}
