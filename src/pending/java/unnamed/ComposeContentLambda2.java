/*
 * Replays one SegmentedButtonKt.SegmentedControl call. The constructor captures every argument the
 * call needs, and invoke, given a Composer, passes them back unchanged together with freshly
 * converted change and default flags. Because all captured fields are final, each invocation
 * renders with the same arguments and only the composer varies. The Integer second argument is
 * unboxed and otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeContentLambda2 implements TwoArgFunction {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final ContentSlot labelSlot;
    public final TextTransform textStyles;
    public final ButtonLayout colorSpec;
    public final ButtonStyle sizeSpec;
    public final ButtonState shapeSpec;
    public final boolean hasIcon;
    public final boolean hasLabel;
    public final IconSpec elevation;
    public final boolean hasTrailing;
    public final ContentSlot trailingContent;
    public final boolean isSelected;
    public final ContentSlot supportingContent;
    public final boolean isError;
    public final Icon2 indicatorState;
    public final boolean hasBorder;
    public final ButtonIcon animationSpec;
    public final NoArgCallback callback;
    public final Color2 fallback;
    /**
     * changedBits and defaultBits are the flag words captured with the call; invoke passes both
     * through updateChangedFlags instead of using them directly.
     */
    public final int changedBits;
    public final int defaultBits;

    public ComposeContentLambda2(
            androidx.compose.ui.Modifier modifier, boolean enabled, ContentSlot labelSlot,
            TextTransform textStyles, ButtonLayout colorSpec, ButtonStyle sizeSpec,
            ButtonState shapeSpec, boolean hasIcon, boolean hasLabel, IconSpec elevation, 
            boolean hasTrailing, ContentSlot trailingContent, boolean isSelected, 
            ContentSlot supportingContent, boolean isError, Icon2 indicatorState, 
            boolean hasBorder, ButtonIcon animationSpec, NoArgCallback callback, Color2 fallback, 
            int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.labelSlot = labelSlot;
        this.textStyles = textStyles;
        this.colorSpec = colorSpec;
        this.sizeSpec = sizeSpec;
        this.shapeSpec = shapeSpec;
        this.hasIcon = hasIcon;
        this.hasLabel = hasLabel;
        this.elevation = elevation;
        this.hasTrailing = hasTrailing;
        this.trailingContent = trailingContent;
        this.isSelected = isSelected;
        this.supportingContent = supportingContent;
        this.isError = isError;
        this.indicatorState = indicatorState;
        this.hasBorder = hasBorder;
        this.animationSpec = animationSpec;
        this.callback = callback;
        this.fallback = fallback;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Casts the first argument to Composer, so any other type throws ClassCastException; it always
     * returns UnitResult.INSTANCE once the call finishes.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of changedBits before converting it; defaultBits on the next line is
        // converted without that bit.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int defaults = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaultBits);
        NoArgCallback callback = this.callback;
        Color2 fallback = this.fallback;
        // Arguments keep the constructor's order, with the composer and the two converted flag
        // words appended last.
        SegmentedButtonKt.SegmentedControl(
                this.modifier, this.enabled, this.labelSlot, this.textStyles,
                this.colorSpec, this.sizeSpec, this.shapeSpec, this.hasIcon, this.hasLabel,
                this.elevation, this.hasTrailing, this.trailingContent, this.isSelected,
                this.supportingContent, this.isError, this.indicatorState, this.hasBorder,
                this.animationSpec, callback, fallback, composer, changed, defaults);
        return UnitResult.INSTANCE;
    }
}
