/*
 * Holds two shared android.util.Property instances for views. One reads and writes transition
 * alpha through TransitionAlphaProperty; the anonymous one gets and sets a View's clip bounds.
 * Both cast their target object to View.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class Properties2 {

    public static final TransitionAlphaProperty transitionAlpha =
            new TransitionAlphaProperty(Float.class, "translationAlpha");

    public static final Property clipBounds =
            new Property(Rect.class, "clipBounds") {
                @Override
                public final Object get(Object object) {
                    return ((View) object).getClipBounds();
                }

                @Override
                public final void set(Object object, Object value) {
                    ((View) object).setClipBounds((Rect) value);
                }
            };
}
