/*
 * Corner size given as a fraction of a rectangle's shorter side, with equality and hashing based
 * only on that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize
{
    public final float ratio;

    public RelativeCornerSize(float ratio)
    {
        this.ratio = ratio;
    }

    @Override // unnamed.CornerSize
    public final float cornerSizeFor(RectF rectF)
    {
        // For a 200×100 rectangle and a ratio of 0.5, the shorter side 100 gives 50.
        return Math.min(rectF.width(), rectF.height()) * ratio;
    }

    @Override
    public final boolean equals(Object o)
    {
        if(this == o) return true;
        if(!(o instanceof RelativeCornerSize)) return false;
        return ratio == ((RelativeCornerSize) o).ratio;
    }

    @Override
    public final int hashCode()
    {
        // A one-element array hashes to 31 + Float.hashCode(ratio).
        return Arrays.hashCode(new Object[]{ratio});
    }
}
