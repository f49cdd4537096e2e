/*
 * Compose restart lambda that re-invokes ItemComposables.ItemContent with the arguments it
 * captured at construction. The fourteen constructor values are stored unchanged, and each
 * invoke(composer, changed) call passes them back in the same order, together with the supplied
 * Composer and two recomputed change-flag words. The second invoke argument is not read.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ComposedContentRunner
        implements TwoArgFunction {
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $checked;
    public final ColorScheme $colors;
    public final TextTransform $shape;
    public final ButtonStyle $border;
    public final ButtonState $borderStroke;
    public final boolean $enabled;
    public final boolean $selected;
    public final ColorScheme $labelColors;
    public final boolean $interactionSource;
    public final ButtonIcon $onClick;
    public final ContentLambda $label;
    /**
     * First change-flag word captured from the original call; invoke sets its lowest bit before
     * passing it on.
     */
    public final int $$changed;
    public final int $$changed1;

    public ComposedContentRunner(androidx.compose.ui.Modifier modifier, boolean checked, ColorScheme colors, TextTransform shape, ButtonStyle border, ButtonState borderStroke, boolean enabled, boolean selected, ColorScheme labelColors, boolean interactionSource, ButtonIcon onClick, ContentLambda label, int changed, int changed1) {
        this.$modifier = modifier;
        this.$checked = checked;
        this.$colors = colors;
        this.$shape = shape;
        this.$border = border;
        this.$borderStroke = borderStroke;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$labelColors = labelColors;
        this.$interactionSource = interactionSource;
        this.$onClick = onClick;
        this.$label = label;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer or the cast throws. $$changed | 1 sets bit 0 of
        // the first flag word, while $$changed1 is passed to updateChangedFlags unmodified.
        ItemComposables.ItemContent(this.$modifier, this.$checked, this.$colors, this.$shape, this.$border, this.$borderStroke, this.$enabled, this.$selected, this.$labelColors, this.$interactionSource, this.$onClick, this.$label, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags((int) (this.$$changed | 1)), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags((int) this.$$changed1));
        // Returns the Kotlin Unit singleton because the function type requires an Object result.
        return Unit.INSTANCE;
    }
}
