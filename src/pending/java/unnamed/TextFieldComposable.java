/*
 * Captures the arguments of one StatusContent call so that the call can be run again later. invoke
 * receives the Composer and a second argument, then calls TransitionSurfaceKt.StatusContent with
 * the stored values and returns HT2.C.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class TextFieldComposable implements TwoArgFunction {

    public final uE0   onClick;
    public final IconSpec    leadingIcon;
    public final androidx.compose.ui.Modifier modifier;
    public final qn1 textStyle;
    public final String      text;
    public final boolean     enabled;
    public final rn1  colors;
    public final pn1 keyboardActions;
    public final int         changedFlags;

    public TextFieldComposable(
            String text,
            androidx.compose.ui.Modifier modifier,
            qn1 textStyle,
            pn1 keyboardActions,
            rn1 colors,
            boolean enabled,
            IconSpec leadingIcon,
            uE0 onClick,
            int changedFlags
    ) {
        this.text           = text;
        this.modifier       = modifier;
        this.textStyle      = textStyle;
        this.keyboardActions = keyboardActions;
        this.colors         = colors;
        this.enabled        = enabled;
        this.leadingIcon    = leadingIcon;
        this.onClick        = onClick;
        this.changedFlags   = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The second argument must be a non-null Integer: its getClass call throws on null, and
        // its value is otherwise unused.
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();

        // Bit 0 of the stored flags is forced on before updateChangedFlags, so a stored 4 is
        // passed in as 5.
        TransitionSurfaceKt.StatusContent(this.text, this.modifier, this.textStyle,
                this.keyboardActions, this.colors, this.enabled, this.leadingIcon,
                this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));

        return HT2.C;
    }
}
