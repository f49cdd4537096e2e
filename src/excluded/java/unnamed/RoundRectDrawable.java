/*
 * Fills a rounded rectangle with a state-dependent color and an optional tint. The paint color
 * follows fillColors for the current state, and a tint filter is rebuilt whenever tintList,
 * tintMode or the state changes. updateBounds keeps boundsF, used for drawing, and insetBounds,
 * used for the outline, in step. When shouldInset is set, both shrink by the offsets
 * RoundRectInsets computes from cornerRadiusInset, radius and addPadding.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectDrawable extends Drawable {
    public final Paint paint;
    public boolean shouldInset = false;
    public ColorStateList tintList;
    public float radius;
    public boolean addPadding = true;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public PorterDuffColorFilter tintFilter = null;
    public ColorStateList fillColors;
    public final RectF boundsF = new RectF();
    public final Rect insetBounds = new Rect();
    public float cornerRadiusInset;

    public RoundRectDrawable(ColorStateList colorStateList, float radius) {
        this.radius = radius;
        // Flag value 5 combines Paint.ANTI_ALIAS_FLAG (1) and Paint.DITHER_FLAG (4).
        Paint paint = new Paint(5);
        this.paint = paint;
        if (colorStateList == null) {
            // A null color list becomes a single color of 0, fully transparent, so fillColors is
            // never null after construction.
            colorStateList = ColorStateList.valueOf(0);
        }
        this.fillColors = colorStateList;
        paint.setColor(colorStateList.getColorForState(getState(), this.fillColors.getDefaultColor()));
    }

    /**
     * Returns null unless both a tint list and a mode are set, and takes the tint color for the
     * current state with 0 as its fallback.
     */
    public final PorterDuffColorFilter createTintFilter(ColorStateList tintList, PorterDuff.Mode tintMode) {
        if (tintList == null || tintMode == null) {
            return null;
        }
        return new PorterDuffColorFilter(tintList.getColorForState(getState(), 0), tintMode);
    }

    public final void updateBounds(Rect rect) {
        // A null rect means the drawable's current bounds are used.
        if (rect == null) {
            rect = getBounds();
        }
        this.boundsF.set(rect.left, rect.top, rect.right, rect.bottom);
        this.insetBounds.set(rect);
        if (this.shouldInset) {
            // The horizontal inset comes from scaleOffset and the vertical from verticalInset.
            // Each is rounded up, so an offset of 2.3 insets 3 pixels per side.
            float verticalInset = RoundRectInsets.verticalInset(this.cornerRadiusInset, this.radius, this.addPadding);
            this.insetBounds.inset((int) Math.ceil(RoundRectInsets.scaleOffset(this.cornerRadiusInset, this.radius, this.addPadding)), (int) Math.ceil(verticalInset));
            // boundsF is reset from the inset rect so the drawn shape matches the outline from
            // getOutline.
            this.boundsF.set(this.insetBounds);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean z;
        Paint paint = this.paint;
        // The tint is applied only when no color filter was set through setColorFilter, so an
        // explicit filter wins. The tint is cleared again after drawing so it never stays on the
        // paint.
        if (this.tintFilter == null || paint.getColorFilter() != null) {
            z = false;
        } else {
            paint.setColorFilter(this.tintFilter);
            z = true;
        }
        RectF rectF = this.boundsF;
        float radius = this.radius;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        if (z) {
            paint.setColorFilter(null);
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void getOutline(Outline outline) {
        outline.setRoundRect(this.insetBounds, this.radius);
    }

    @Override
    public final boolean isStateful() {
        ColorStateList colorStateList;
        // Reports stateful when either color list varies by state, so the framework delivers
        // onStateChange.
        return (this.tintList != null && this.tintList.isStateful()) || ((colorStateList = this.fillColors) != null && colorStateList.isStateful()) || super.isStateful();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        updateBounds(rect);
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        // The new paint color comes from the passed state set, with the list's default color used
        // when the set has no match.
        int colorForState = this.fillColors.getColorForState(stateSet, this.fillColors.getDefaultColor());
        boolean z = colorForState != this.paint.getColor();
        if (z) {
            this.paint.setColor(colorForState);
        }
        // With a tint present, the filter is rebuilt and a redraw is always requested, even if the
        // color is unchanged.
        if (this.tintList == null || this.tintMode == null) {
            return z;
        }
        this.tintFilter = createTintFilter(this.tintList, this.tintMode);
        return true;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        this.tintList = colorStateList;
        // The filter is rebuilt with the current mode, and it becomes null if the list is cleared.
        this.tintFilter = createTintFilter(colorStateList, this.tintMode);
        invalidateSelf();
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        this.tintMode = mode;
        this.tintFilter = createTintFilter(this.tintList, mode);
        invalidateSelf();
    }
}
