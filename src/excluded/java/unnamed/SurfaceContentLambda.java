/*
 * Deferred composable call that stores a surface variant, modifier, three floats and a change
 * mask. When invoked with a Composer, it re-runs SurfaceContent with those values and returns
 * HT2.C.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SurfaceContentLambda implements KE0
{
    public final SurfaceVariant surfaceUnder;
    public final androidx.compose.ui.Modifier modifier;
    public final float p0;
    public final float p1;
    public final float p2;
    public final int i;

    public SurfaceContentLambda(SurfaceVariant surfaceTerrain, androidx.compose.ui.Modifier modifier, float p0, float p1, float p2, int i)
    {
        this.surfaceUnder = surfaceTerrain;
        this.modifier = modifier;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.i = i;
    }

    /**
     * The parameters p0 and p1 shadow the fields, so the floats must be read through this.
     */
    @Override
    final public Object invoke(Object p0, Object p1)
    {
        Composer composer = (Composer) p0;
        Integer integer = (Integer) p1;
        // Setting the low bit before am1.J changes the stored mask. For example, i = 4 becomes 5.
        int changed = am1.J(i | 1);
        SurfaceVariant variant = surfaceUnder;
        androidx.compose.ui.Modifier mod = modifier;
        SurfaceContent.SurfaceContent(variant, mod, this.p0, this.p1, this.p2, composer, changed);
        return HT2.C;
    }
}
