/*
 * Extends BaseView and implements Reveal, but each reveal method here ends in throw null. This
 * covers prepare and release, plus the getters and setters for the overlay drawable, scrim color
 * and reveal info. Each such call therefore raises a NullPointerException instead of returning or
 * storing a value.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class CircularRevealBase extends BaseView implements Reveal {
    @Override
    public final void prepareReveal() {
        throw null;
    }

    @Override
    public final void releaseReveal() {
        throw null;
    }

    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public Reveal.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int i) {
        throw null;
    }

    @Override
    public void setRevealInfo(Reveal.RevealInfo revealInfo) {
        throw null;
    }
}
