/*
 * Captures every argument of one SegmentedButton call together with two change masks, and issues
 * that call again each time invoke runs with a Composer. Because every field is final, each
 * invocation passes the same captured values and the same adjusted masks; only the composer
 * differs between calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

public final class ComposeLambdaWrapper2 implements TwoArgFunction {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final ColorScheme colors;
    public final TextTransform shape;
    public final ButtonStyle textStyle;
    public final ButtonState onClick;
    public final boolean selected;
    public final boolean visible;
    public final IconSpec leadingIcon;
    public final boolean hasLeadingIcon;
    public final ColorScheme subtitleColors;
    public final boolean hasSubtitle;
    public final ColorScheme trailingColors;
    public final boolean hasTrailing;
    public final Icon2 icon;
    public final boolean mirrored;
    public final ButtonIcon buttonIcon;
    public final Function0 onAction;
    public final Color2 palette;
    /**
     * Change masks that, after adjustment, become the last two SegmentedButton arguments.
     */
    public final int changed;
    public final int changed1;

    /**
     * Parameters are stored and later passed in exactly this order, so reordering them here or at
     * the call in invoke changes which value reaches which SegmentedButton parameter.
     */
    public ComposeLambdaWrapper2(final androidx.compose.ui.Modifier modifier, final boolean enabled, final ColorScheme colors, final TextTransform shape, final ButtonStyle textStyle, final ButtonState onClick, final boolean selected, final boolean visible, final IconSpec leadingIcon, final boolean hasLeadingIcon, final ColorScheme subtitleColors, final boolean hasSubtitle, final ColorScheme trailingColors, final boolean hasTrailing, final Icon2 icon, final boolean mirrored, final ButtonIcon buttonIcon, final Function0 onAction, final Color2 palette, final int changed, final int changed1) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.selected = selected;
        this.visible = visible;
        this.leadingIcon = leadingIcon;
        this.hasLeadingIcon = hasLeadingIcon;
        this.subtitleColors = subtitleColors;
        this.hasSubtitle = hasSubtitle;
        this.trailingColors = trailingColors;
        this.hasTrailing = hasTrailing;
        this.icon = icon;
        this.mirrored = mirrored;
        this.buttonIcon = buttonIcon;
        this.onAction = onAction;
        this.palette = palette;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // The first argument must be a Composer or the cast throws; the second argument is
        // ignored.
        final Composer composer = (Composer)composerArg;
        // Sets the lowest bit of the first mask before passing it through updateChangedFlags; the
        // second mask goes through that call without the extra bit.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed1);
        SegmentedButtonKt.SegmentedButton(modifier, enabled, colors, shape, textStyle, onClick, selected, visible, leadingIcon, hasLeadingIcon, subtitleColors, hasSubtitle, trailingColors, hasTrailing, icon, mirrored, buttonIcon, onAction, palette, composer, updatedChanged, updatedChanged1);
        // Unit.INSTANCE is returned because the callback produces no value of its own.
        return Unit.INSTANCE;
    }
}
