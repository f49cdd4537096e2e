/*
 * Holds every argument of one SegmentedControl call so the call can be replayed later as a
 * Function2 that takes a Composer and an Integer. The constructor stores all twenty-two values
 * exactly as given, with no checks, so nulls pass straight through. invoke then copies them into
 * locals, converts the two change masks and forwards everything to SegmentedControl with the
 * Composer it was handed. Field declaration order differs from the order of the call, so match by
 * name rather than by position when adding or removing an argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

@SuppressWarnings("unchecked")
public final class ComposeBinding implements Function2 {
    public final ButtonIcon padding;
    public final boolean readOnly;
    public final TextTransform colors;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean error;
    /**
     * Change mask for the call; invoke sets its low bit before converting it.
     */
    public final int changed;
    public final boolean checked;
    /**
     * Second change mask; invoke converts it without setting any bit.
     */
    public final int changedOther;
    public final IconSpec textStyle;
    public final ButtonShape interaction;
    public final String placeholder;
    public final ButtonState shape;
    public final ButtonMetrics onClick;
    public final String supportingText;
    public final String label;
    public final boolean singleLine;
    public final ButtonStyle trailingIcon;
    public final boolean enabled;
    public final Function0 transform;
    public final boolean visible;
    public final boolean focusable;
    public final LeadingIconLayout leadingIcon;

    /**
     * Parameter order matches the SegmentedControl argument order that invoke uses, not the field
     * declaration order.
     */
    public ComposeBinding(androidx.compose.ui.Modifier modifier, boolean enabled, String label, TextTransform colors, LeadingIconLayout leadingIcon, ButtonStyle trailingIcon, ButtonState shape, boolean checked, boolean readOnly, IconSpec textStyle, boolean singleLine, String placeholder, boolean focusable, String supportingText, boolean error, ButtonShape interaction, boolean visible, ButtonIcon padding, Function0 transform, ButtonMetrics onClick, int changed, int changedOther) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.colors = colors;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.checked = checked;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.placeholder = placeholder;
        this.focusable = focusable;
        this.supportingText = supportingText;
        this.error = error;
        this.interaction = interaction;
        this.visible = visible;
        this.padding = padding;
        this.transform = transform;
        this.onClick = onClick;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    @Override
    public final Object invoke(Object composer, Object args1) {
        // The first argument must be a Composer, or this cast throws ClassCastException. The
        // Integer argument is only checked for null and its value is never used.
        Composer composer2 = (Composer) composer;
        ((Integer) args1).getClass();
        // Only this mask gets its low bit forced on before conversion; for example, a stored 4 is
        // passed to updateChanged as 5, and a stored 5 stays 5.
        int changed1 = CommonUtils2.updateChanged(this.changed | 1);
        int otherChanged = CommonUtils2.updateChanged(this.changedOther);
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        String label = this.label;
        TextTransform colors = this.colors;
        LeadingIconLayout leadingIcon = this.leadingIcon;
        ButtonStyle trailingIcon = this.trailingIcon;
        ButtonState shape = this.shape;
        boolean checked = this.checked;
        boolean readOnly = this.readOnly;
        IconSpec textStyle = this.textStyle;
        boolean singleLine = this.singleLine;
        String placeholder = this.placeholder;
        boolean focusable = this.focusable;
        String supportingText = this.supportingText;
        boolean error = this.error;
        ButtonShape interaction = this.interaction;
        boolean visible = this.visible;
        ButtonIcon padding = this.padding;
        Function0 transform = this.transform;
        ButtonMetrics onClick = this.onClick;
        int changedA = changed1;
        int changedB = otherChanged;
        // The argument order must match the constructor order exactly, with composer2 and the two
        // converted masks appended last.
        SegmentedControlKt.SegmentedControl(
            modifier,
            enabled,
            label,
            colors,
            leadingIcon,
            trailingIcon,
            shape,
            checked,
            readOnly,
            textStyle,
            singleLine,
            placeholder,
            focusable,
            supportingText,
            error,
            interaction,
            visible,
            padding,
            transform,
            onClick,
            composer2,
            changedA,
            changedB);
        // Nothing from the call is passed back; the Function2 contract gets Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
