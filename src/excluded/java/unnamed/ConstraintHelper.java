/*
 * Base for a ConstraintLayout helper view that can push its own visibility and elevation onto the
 * views it references. Parsing the attributes in c sets one flag for each property. On attach to a
 * ConstraintLayout parent, those flags decide what is copied to each referenced view. Changing
 * visibility or elevation on the helper calls L after the superclass update, and B passes the
 * layout on to F.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintHelper extends androidx.constraintlayout.widget.com9 {
    public boolean applyElevation;
    public boolean applyVisibility;

    public ConstraintHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void B(ConstraintLayout constraintLayout) {
        F(constraintLayout);
    }

    @Override
    public void c(AttributeSet attributeSet) {
        super.c(attributeSet);
        if (attributeSet != null) {
            // Only attribute indexes 6 and 22 are looked at. Their presence alone sets a flag; the
            // attribute values are never read.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, AttributeIds.constraintHelperAttrs);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray is recycled after the loop, so it must not be read from again.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Does nothing by default; a subclass can override it to act on the layout before layout.
     */
    public void updatePreLayout(LayoutMeasurer layout, int i, int i2) {
    }

    // Propagates this helper's visibility and elevation to the referenced views.
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            // Without a ConstraintLayout parent there is nothing to resolve the referenced ids
            // against, so nothing is propagated.
            if (!(parent instanceof ConstraintLayout)) {
                return;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            int visibility = getVisibility();
            float elevation = getElevation();
            // Walks the first F entries of C. Any id the layout cannot resolve to a view is
            // skipped.
            for (int i = 0; i < this.F; i++) {
                View view = constraintLayout.Code(this.C[i]);
                if (view != null) {
                    if (this.applyVisibility) {
                        view.setVisibility(visibility);
                    }
                    // The elevation is added to the view's existing translationZ rather than
                    // replacing it, and a value of 0 or less is ignored. Example: helper elevation
                    // 4 and view translationZ 2 give 6.
                    if (this.applyElevation && elevation > 0.0f) {
                        view.setTranslationZ(view.getTranslationZ() + elevation);
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        L();
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        L();
    }
}
