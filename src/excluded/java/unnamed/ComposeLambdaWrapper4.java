/*
 * Two-argument function that calls content.Content with the captured changed flags, low bit forced
 * on before updateChangedFlags; the second argument is only unboxed as an Integer and otherwise
 * ignored.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ComposeLambdaWrapper4 implements TwoArgFunction {
    public final AppUtils content;
    public final int changedFlags;

    public ComposeLambdaWrapper4(AppUtils content, int changedFlags) {
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composer2 = (Composer) composer;
        ((Integer) unused).intValue();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        content.Content(composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
