/*
 * Property that reads and writes a Drawable's alpha as an Integer. It is exposed as one shared
 * DRAWABLE_ALPHA instance named drawableAlphaCompat.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final DrawableAlphaProperty DRAWABLE_ALPHA;

    static {
        DrawableAlphaProperty property = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
        new WeakHashMap<>();
        DRAWABLE_ALPHA = property;
    }

    public DrawableAlphaProperty(Class valueType, String name) {
        super(valueType, name);
    }

    @Override
    public final Integer get(Drawable drawable) {
        return drawable.getAlpha();
    }

    @Override
    public final void set(Drawable drawable, Integer alpha) {
        // Auto-unboxing means a null alpha throws. Drawable takes values from 0 to 255.
        drawable.setAlpha(alpha);
    }
}
