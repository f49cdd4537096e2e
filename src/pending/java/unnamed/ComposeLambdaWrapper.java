/*
 * Restart lambda for a composable. Invoking it with a composer calls SectionCard again with the
 * captured state, modifier, params and content lambda, then returns the Unit singleton. The
 * incoming flag argument only has to be non-null, because the captured $$changed mask is used in
 * its place.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeLambdaWrapper implements TwoArgFunction {
    public final ComposableContent state;
    public final androidx.compose.ui.Modifier modifier;
    public final ComposeParams params;
    public final TwoArgFunction content;
    public final int $$changed;

    public ComposeLambdaWrapper(ComposableContent composableContent, androidx.compose.ui.Modifier modifier, ComposeParams composeParams, TwoArgFunction content, int $$changed) {
        this.state = composableContent;
        this.modifier = modifier;
        this.params = composeParams;
        this.content = content;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 sets the lowest bit of the captured mask (for example 6 becomes 7) before
        // updateChangedFlags adjusts it for the repeated call.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        final ComposableContent composableContent = this.state;
        final ComposeParams composeParams = this.params;
        final TwoArgFunction contentLambda = this.content;
        SectionCardKt.SectionCard(composableContent, this.modifier, composeParams, contentLambda, $composer, updatedChanged);
        return UnitObject.INSTANCE;
    }
}
