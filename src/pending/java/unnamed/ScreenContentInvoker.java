/*
 * Two-argument Compose callback that calls PainterContent.drawPainterContent with arguments
 * captured when the callback was built. Compose passes the Composer and an int; the int is unboxed
 * and ignored. Before the call, the stored change and default bit masks go through
 * updateChangedFlags. The callback always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

public final class ScreenContentInvoker implements TwoArgFunction {
    public final ScreenState state;
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final MotionSpec colors;
    public final ScaleFunction shapes;
    public final float elevation;
    public final ColorFilterWrapper typography;
    public final int flags;
    public final boolean enabled;
    /**
     * Change and default bit masks captured together with the arguments; after updating, they are
     * passed on as the last two parameters of the draw call.
     */
    public final int changedBits;
    public final int defaultBits;

    public ScreenContentInvoker(ScreenState state, String title, androidx.compose.ui.Modifier modifier,
                                Function1 onPrimary, Function1 onSecondary,
                                MotionSpec colors, ScaleFunction shapes,
                                float elevation, ColorFilterWrapper typography,
                                int flags, boolean enabled,
                                int changedBits, int defaultBits) {
        this.state = state;
        this.title = title;
        this.modifier = modifier;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.colors = colors;
        this.shapes = shapes;
        this.elevation = elevation;
        this.typography = typography;
        this.flags = flags;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the change mask before the update, and the result is passed in
        // place of the stored mask; the default mask is updated without setting that bit.
        int updatedChanges = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int updatedDefaults = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaultBits);
        PainterContent.drawPainterContent(
                this.state,
                this.title,
                this.modifier,
                this.onPrimary,
                this.onSecondary,
                this.colors,
                this.shapes,
                this.elevation,
                this.typography,
                this.flags,
                this.enabled,
                composer,
                updatedChanges,
                updatedDefaults
        );
        return Unit.INSTANCE;
    }
}
