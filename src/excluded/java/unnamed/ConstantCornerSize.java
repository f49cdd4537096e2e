/*
 * Supplies a corner size that ignores the bounds it is given and always returns the radius fixed
 * at construction; two instances are equal when their radii compare equal with ==.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class ConstantCornerSize implements CornerSizeProvider {
    public final float radius;

    public ConstantCornerSize(float f) {
        this.radius = f;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ConstantCornerSize) {
            if (this.radius == ((ConstantCornerSize) object).radius) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }

    @Override
    public final float getSize(RectF rectF) {
        // The result does not depend on rectF, so any box gets the same radius.
        return this.radius;
    }
}
