/*
 * Caches the width of a string measured with an anti-aliased TextPaint and recomputes it only
 * after the dirty flag is set. The font callback sets that flag and asks the weakly held
 * StateCallback delegate to invalidate, so the delegate can redraw without the measurer keeping it
 * alive.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthMeasurer {
    public interface StateCallback {
        void invalidate();
        int[] getState();
        boolean onStateChange(int[] state);
    }
    public final TaggedDecoder fontCallback;
    public final TextPaint textPaint;
    public float width;
    public boolean widthDirty;
    public TextAppearance textAppearance;
    /**
     * Held weakly; the callbacks check for a cleared reference and then skip the invalidate.
     */
    public WeakReference<StateCallback> delegateRef;

    public TextWidthMeasurer(com.google.android.material.chip.cON delegate) {
        this.textPaint = new TextPaint(1);
        this.fontCallback = new TaggedDecoder(29) {
            @Override
            public void applyTypeface(Typeface typeface, boolean fontResolved) {
                // Only a false flag marks the width dirty; a true one changes nothing here.
                if (!fontResolved) {
                    TextWidthMeasurer.this.widthDirty = true;
                    StateCallback delegate = TextWidthMeasurer.this.delegateRef.get();
                    if (delegate != null) {
                        delegate.invalidate();
                    }
                }

            }

            @Override
            public void setMode(int retryId) {
                TextWidthMeasurer.this.widthDirty = true;
                StateCallback delegate = TextWidthMeasurer.this.delegateRef.get();
                if (delegate != null) {
                    delegate.invalidate();
                }

            }
        };
        this.widthDirty = true;
        this.delegateRef = new WeakReference(null);
        this.delegateRef = new WeakReference(delegate);
    }

    public final float measureTextWidth(String text) {
        float result;
        // The cache is not keyed by text: a clean flag returns the previous width even for a
        // different string, so a text change needs the flag set first.
        if (!this.widthDirty) {
            result = this.width;
        } else {
            TextPaint paint = this.textPaint;
            // A null string measures as 0, so measureTextWidth(null) on a dirty measurer caches
            // and returns 0.0.
            this.width = text == null ? 0.0F : paint.measureText((CharSequence) text, 0, text.length());
            TextPaint metricsPaint = this.textPaint;
            if (text != null) {
                Math.abs(metricsPaint.getFontMetrics().ascent);
            }
            this.widthDirty = false;
            result = this.width;
        }

        return result;
    }

}
