/*
 * Two-argument callback that calls TopBarKt.Content again with the stored modifier and stored
 * flags, using the Composer passed as its first argument and ignoring the second; it returns
 * UnitResult.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ContentComposableRunner implements Callback2 {
    public final androidx.compose.ui.Modifier content;
    public final int changed;

    public ContentComposableRunner(androidx.compose.ui.Modifier content, int changed) {
        ContentVariant variant = ContentVariant.Base;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the stored flags before conversion; for example, changed 4 becomes 5 and
        // is then passed through CoreUtils.updateChangedFlags.
        int flags = CoreUtils.updateChangedFlags(this.changed | 1);
        ContentVariant variant = ContentVariant.Base;
        TopBarKt.Content(this.content, composer, flags);
        return UnitResult.INSTANCE;
    }
}
