/*
 * A two-argument callback that renders ComposeContent with the stored enabled flag and the given
 * composer, ignoring its Integer argument and returning HT2.C.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements KE0 {
    public final boolean enabled;
    public final int flags;

    public ContentLambda(boolean z, int i) {
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored flags before updateChangedFlags derives the value
        // passed to the render call.
        int execute = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposeContent.render(this.enabled, composer, execute);
        return HT2.C;
    }
}
