/*
 * Captures the arguments of one call to ContentComposables.content so that call can be replayed:
 * invoke takes the Composer and an Integer, then calls content again with the same captured
 * values. Each constructor argument is kept in a field and handed back to content in the same
 * position it was given. The Integer argument's value is unused.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * Restart lambda for a composable: calls {@link ContentComposables#content} again
 * with the captured arguments and the adjusted changed flags.
 */
public final class ComposableInvoker implements Function2
{
    public final ContentState state;
    public final Color2 options;
    public final androidx.compose.ui.Modifier modifier;
    public final MotionSpec colors;
    public final ScaleFunction onClick;
    public final float width;
    public final int changed;
    public final int flags;

    public ComposableInvoker(ContentState state, Color2 color2, androidx.compose.ui.Modifier cm62, MotionSpec motion, ScaleFunction scaleFunction, float f, int i, int i2) {
        this.state = state;
        this.options = color2;
        this.modifier = cm62;
        this.colors = motion;
        this.onClick = scaleFunction;
        this.width = f;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the captured changed value before updateChangedFlags adjusts
        // it; flags is passed through untouched.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContentComposables.content(this.state, this.options, this.modifier, this.colors, this.onClick, this.width, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
