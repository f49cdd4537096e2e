/*
 * Animates an object property along a Path. No TypeConverter is passed, so the property's value
 * type must be PointF.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.util.Property;

public final class AnimatorHelper {
    public static <V> PropertyValuesHolder createPathHolder(Property<?, V> property, Path path) {
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
