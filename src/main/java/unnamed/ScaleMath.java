/*
 * Drawable that paints nothing and reports translucent, carrying static offset helpers that add a
 * corner inset of 1 minus cos 45 degrees times the radius.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class ScaleMath extends Drawable {

    public static final double COS_45 = Math.cos(Math.toRadians(45));

    /**
     * With adjust, radius 10 and size 4 give about 2.93 + 6 = 8.93; without adjust, just 6.
     */
    public static float scaledOffsetCalculation(float size, float radius, boolean adjust) {
        if (adjust) {
            return (float) ((1 - COS_45) * radius + size * 1.5f);
        }
        return size * 1.5f;
    }

    /**
     * Same inset without the 1.5 scale: size 4 and radius 10 give about 6.93.
     */
    public static float offsetCalculation(float size, float radius, boolean adjust) {
        return adjust ? (float) (size + ((1 - COS_45) * radius)) : size;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
