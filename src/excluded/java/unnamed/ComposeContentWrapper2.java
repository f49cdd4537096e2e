/*
 * Holds every argument of one CommonUtilsKt.Centered call so that the call can be replayed. invoke
 * receives a Composer, recomputes the two flag words with Compose's updateChangedFlags, and calls
 * Centered again with the stored values. The fields are final and set only in the constructor, so
 * each replay passes the same parameters. Only the composer comes from the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

public final class ComposeContentWrapper2 implements TwoArgFunction {
    public ComposeContentWrapper2(
            SectionParams params,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            String label,
            SectionShape shape,
            SectionColors colorScheme,
            SectionTypography typography,
            boolean visible,
            String contentDescription,
            boolean selected,
            ButtonIcon onClick,
            Function0
                    content,
            int changed,
            int changedMask
    ) {
        this.params = params;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.shape = shape;
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.visible = visible;
        this.contentDescription = contentDescription;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first flag word gets bit 0 set before it is updated; for example, a stored
        // changed of 4 is passed on as updateChangedFlags(5), while changedMask is updated exactly
        // as stored.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedMask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedMask);
        CommonUtilsKt.Centered(
                this.params,
                this.modifier,
                this.enabled,
                this.label,
                this.shape,
                this.colorScheme,
                this.typography,
                this.visible,
                this.contentDescription,
                this.selected,
                this.onClick,
                this.content,
                composer,
                updatedChanged,
                updatedChangedMask);
        // Centered gives no result, so the replay returns Unit to meet the two-argument function
        // contract.
        return Unit.INSTANCE;
    }


    public final SectionParams params;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final String label;

    public final SectionShape shape;

    public final SectionColors colorScheme;

    public final SectionTypography typography;

    public final boolean visible;

    public final String contentDescription;

    public final boolean selected;

    public final ButtonIcon onClick;

    public final Function0
            content;

    /**
     * Flag words captured from the original call; each invoke derives the flags it passes on from
     * these.
     */
    public final int changed;

    public final int changedMask;
}
