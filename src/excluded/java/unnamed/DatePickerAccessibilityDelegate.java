/*
 * Accessibility delegate for a date picker's host view. It chooses between a toggle-to-year and a
 * toggle-to-day string resource and puts the result on the node.
 */
package unnamed;

import android.view.View;

import com.ixratia.wheely.R;

/**
 * Sets the node's hint text depending on whether the picker's {@code j} view is visible.
 */
public final class DatePickerAccessibilityDelegate extends AccessibilityDelegateBase {
    public final com.google.android.material.datepicker.CoM3 picker;

    public DatePickerAccessibilityDelegate(com.google.android.material.datepicker.CoM3 picker) {
        this.picker = picker;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        // Base initialization runs first, so the hint is written after the default node info is
        // filled.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // VISIBLE selects the toggle-to-year string. Any other visibility, invisible or gone,
        // selects the toggle-to-day string, so this variable can hold either one.
        String dayHint = picker.j.getVisibility() == View.VISIBLE
                ? picker.getString(R.string.mtrl_picker_toggle_to_year_selection)
                : picker.getString(R.string.mtrl_picker_toggle_to_day_selection);
        info.node.setHintText(dayHint);
    }
}
