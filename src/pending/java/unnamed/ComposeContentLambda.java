/*
 * Stores the arguments of one SearchField call and reruns that call when Compose invokes this
 * two-argument lambda with a Composer, returning HT2.C.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeContentLambda implements KE0 {
    public final String title;
    public final wE0 onAction;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle;
    public final k33 colors;
    public final IconSpec style;
    public final int changedFlags;

    public ComposeContentLambda(String title, wE0 onAction, androidx.compose.ui.Modifier modifier,
                                 String subtitle, k33 colors, IconSpec style,
                                 int changedFlags) {
        Variant variant = Variant.Normal;
        this.title = title;
        this.onAction = onAction;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.colors = colors;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The lowest bit is set on the stored changed flags before updateChangedFlags adjusts them
        // for the rerun; the second lambda argument o2 is unused.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Variant variant = Variant.Normal;
        SearchFieldKt.SearchField(title, onAction, modifier, subtitle, colors, style,
                (Composer) o, flags);
        return HT2.C;
    }
}
