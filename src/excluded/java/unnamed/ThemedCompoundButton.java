/*
 * Check box that can tint its button with colors taken from the current theme.
 * setUseMaterialThemeColors stores the flag and applies either a cached ColorStateList or no tint.
 * onAttachedToWindow reapplies the theme tint when the flag is set and no tint is present. The
 * four rows of the static stateList pair by index with the four colors built in
 * getMaterialThemeColorsTintList.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.ixratia.wheely.R;

public final class ThemedCompoundButton
        extends BaseCheckBox {
    /**
     * When true, the theme tint is applied on attach if the button has no tint of its own.
     */
    public boolean useMaterialThemeColors;
    /**
     * Cache built on first use and then reused, so theme colors are resolved only once per view.
     */
    public ColorStateList tintList;
    public static final int[][] stateList;

    private ColorStateList getMaterialThemeColorsTintList() {
        // Resolves the theme colors only when no list is cached yet.
        if (this.tintList == null) {
            int[] stateColor = new int[4];
            int checkedCheckBoxColor = ViewUtils.resolveThemeColor(R.attr.colorControlActivated, this);
            int uncheckedCheckBoxColor = ViewUtils.resolveThemeColor(R.attr.colorOnSurface, this);
            int backgroundColor = ViewUtils.resolveThemeColor(R.attr.colorSurface, this);
            // The index must match stateList: 0 is enabled and checked, combining the activated
            // color at full alpha with the surface color.
            stateColor[0] = ViewUtils.blendColor(backgroundColor, 1.0f, (int) checkedCheckBoxColor);
            // Index 1 is enabled and unchecked, using the on-surface color at alpha 0.54.
            stateColor[1] = ViewUtils.blendColor(backgroundColor, 0.54f, (int) uncheckedCheckBoxColor);
            // Indices 2 and 3, both disabled, use the on-surface color at alpha 0.38, whether
            // checked or not.
            stateColor[2] = ViewUtils.blendColor(backgroundColor, 0.38f, (int) uncheckedCheckBoxColor);
            stateColor[3] = ViewUtils.blendColor(backgroundColor, 0.38f, (int) uncheckedCheckBoxColor);
            this.tintList = new ColorStateList(stateList, stateColor);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips reapplying when a tint is already set, so an explicitly set tint is not
        // overwritten.
        if (this.useMaterialThemeColors && CompoundTint.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundTint.setButtonTintList(this, this.getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes the button tint entirely.
            CompoundTint.setButtonTintList(this, null);
        }
    }

    static {
        // Combinations of state_enabled (16842910) and state_checked (16842912)
        int[][] states = new int[4][];
        states[0] = new int[]{16842910, 16842912};
        // A negative id means the state must be absent for the row to match, per the
        // ColorStateList convention.
        states[1] = new int[]{16842910, -16842912};
        states[2] = new int[]{-16842910, 16842912};
        states[3] = new int[]{-16842910, -16842912};
        stateList = states;
    }

    public ThemedCompoundButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
