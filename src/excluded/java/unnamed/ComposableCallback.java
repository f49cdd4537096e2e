/*
 * Captures the arguments of one ComposableContent.render call so that call can be made again.
 * invoke receives a Composer and an Integer, calls render with the stored values and that
 * composer, and returns HT2.C.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableCallback implements TwoArgFunction {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final TwoArgFunction textContent;
    public final String secondaryText;
    public final TwoArgFunction secondaryContent;
    public final ContentOptions options;
    public final boolean enabled;
    public final ButtonIcon icon;
    public final int changed;

    public ComposableCallback(androidx.compose.ui.Modifier modifier, String str, TwoArgFunction twoArgFunction, String str2, TwoArgFunction twoArgFunction2, ContentOptions contentOptions, boolean z, ButtonIcon buttonIcon, int i) {
        this.modifier = modifier;
        this.text = str;
        this.textContent = twoArgFunction;
        this.secondaryText = str2;
        this.secondaryContent = twoArgFunction2;
        this.options = contentOptions;
        this.enabled = z;
        this.icon = buttonIcon;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // The unboxed value is discarded; a null Integer throws here.
        num.intValue();
        // Bit 0 is ORed into the stored changed mask, and updateChangedFlags then adjusts the
        // result before it is passed to render.
        ComposableContent.render(this.modifier, this.text, this.textContent, this.secondaryText, this.secondaryContent, this.options, this.enabled, this.icon, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return HT2.C;
    }

}
