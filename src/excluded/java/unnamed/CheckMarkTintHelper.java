/*
 * Applies a stored tint list and tint mode to a checkable view's check-mark drawable. Callers set
 * the values and their mApplyTint flags, then call applyTint, which replaces the view's drawable
 * with a tinted, mutated one.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class CheckMarkTintHelper {
    /**
     * Each flag decides whether its matching value is applied, so a null tint list or mode is
     * still applied when its flag is set.
     */
    public boolean mApplyTintList = false;
    public boolean mApplyTintMode = false;
    public boolean mHasPendingTint;
    public final CheckableView mView;
    public ColorStateList mTintList = null;
    public PorterDuff.Mode mTintMode = null;

    public CheckMarkTintHelper(CheckableView view) {
        this.mView = view;
    }

    public final void applyTint() {
        CheckableView checkableView = this.mView;
        Drawable checkMarkDrawable = checkableView.getCheckMarkDrawable();
        if (checkMarkDrawable != null) {
            // With no drawable, or with neither flag set, the view is left untouched.
            if (this.mApplyTintList || this.mApplyTintMode) {
                // mutate gives the drawable its own state, so tinting does not change other
                // drawables loaded from the same resource.
                Drawable drawableMutate = DrawableTintUtil.wrap(checkMarkDrawable).mutate();
                if (this.mApplyTintList) {
                    DrawableTintUtil.setTintList(drawableMutate, this.mTintList);
                }
                if (this.mApplyTintMode) {
                    DrawableTintUtil.setTintMode(drawableMutate, this.mTintMode);
                }
                // The tinted drawable receives the view's current state so that a state-dependent
                // tint shows the matching color.
                if (drawableMutate.isStateful()) {
                    drawableMutate.setState(checkableView.getDrawableState());
                }
                checkableView.setCheckMarkDrawable(drawableMutate);
            }
        }
    }
}
