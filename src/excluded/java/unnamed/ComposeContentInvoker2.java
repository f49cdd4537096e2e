/*
 * Replays a ComposeContent2.Content call for Compose: the constructor stores the modifier, width,
 * height and two ints, and invoke takes a Composer and an int, then calls Content with the stored
 * values and that composer and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposeContentInvoker2 implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final float height;
    public final int anInt;
    public final int flags;


    public ComposeContentInvoker2(final androidx.compose.ui.Modifier modifier, final float width, final float height, int anInt, int flags) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.anInt = anInt;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, final Object object2) {
        final Composer composer = (Composer) object;
        final int value = (int) object2;
        // Bit 0 is set on the stored int before updateChangedFlags turns it into the changed mask
        // passed to Content, while flags goes through unchanged.
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.anInt | 1);
        final int flags = this.flags;
        ComposeContent2.Content(this.modifier, this.width, this.height, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
