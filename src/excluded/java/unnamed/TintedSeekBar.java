/*
 * SeekBar that draws tick marks through a SeekBarHelper, keeping the helper's tick drawable in
 * step with the view's drawable state and painting it after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.ixratia.wheely.R;

public final class TintedSeekBar extends SeekBar {
    public final SeekBarHelper helper;

    public TintedSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        // Runs the theme check before the helper is built and reads attributes.
        ThemeCheck.verify(this, getContext());
        this.helper = new SeekBarHelper(this);
        // Uses the same default style attribute as the super call, so both read one style.
        this.helper.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarHelper seekBarHelper = this.helper;
        Drawable drawable = seekBarHelper.tickMark;
        if (drawable != null && drawable.isStateful()) {
            View view = seekBarHelper.view;
            // setState reports whether the state changed; only then is a redraw requested.
            if (drawable.setState(view.getDrawableState())) {
                view.invalidateDrawable(drawable);
            }
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.tickMark;
        if (drawable != null) {
            // Skips any running state animation on the tick mark, matching the bar's own
            // drawables.
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the bar's own drawing, so the ticks paint over it.
        this.helper.drawTickMarks(canvas);
    }
}
