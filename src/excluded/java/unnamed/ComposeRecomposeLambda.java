/*
 * Recompose callback that re-runs PreferencesView.Content with the composer it receives, passing
 * the captured changed flags after adjustment, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ComposeRecomposeLambda implements TwoArgFunction {
    public final PreferencesView preferencesView;
    public final int changed;

    public ComposeRecomposeLambda(PreferencesView preferencesView, int changed) {
        this.preferencesView = preferencesView;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        int cChanged = changed;
        int mChanged = 1;
        // Bit 0 is forced on before the flags go through updateChangedFlags; e.g. changed 6
        // becomes 7.
        mChanged |= cChanged;
        mChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(mChanged);
        preferencesView.Content(composer, mChanged);
        return Unit.INSTANCE;
    }
}
