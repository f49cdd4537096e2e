/*
 * Holds the arguments for one CircularProgressIndicator call and replays them when invoked with a
 * Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentRenderer2 implements BinaryFunction {
    public final long packedValue;
    public final Modifier modifier;
    public final float startValue;
    public final float endValue;
    public final int flags;

    public ContentRenderer2(float f, float f2, int i, long j, Modifier com6) {
        this.packedValue = j;
        this.modifier = com6;
        this.startValue = f;
        this.endValue = f2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only checked for null. The stored flags go through
        // updateChangedFlags with bit 1 set.
        CircularProgressHelper.CircularProgressIndicator(this.startValue, this.endValue, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.packedValue, (Composer) obj, this.modifier);
        return UnitResult.INSTANCE;
    }
}
