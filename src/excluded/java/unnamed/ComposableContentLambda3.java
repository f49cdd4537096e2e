/*
 * Holds the arguments of one OnboardingIntro call so the Compose runtime can replay that call when
 * it restarts the scope. Invoke receives the Composer, adjusts the stored change flags and
 * forwards the captured header, body and modifier unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableContentLambda3 implements Function2 {
    public final Function0 $header;
    public final Function0 $body;
    public final Modifier $modifier;
    public final int $changed;

    public ComposableContentLambda3(Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.$header = function0;
        this.$body = function02;
        this.$modifier = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sets the lowest bit of the captured flags and lets updateChangedFlags adjust them for
        // this restart before they reach OnboardingIntro.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        OnboardingIntroKt.OnboardingIntro(this.$header, this.$body, this.$modifier, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
