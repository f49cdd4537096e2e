/*
 * Draw block that draws a horizontal line at y 0 in the given color, inset from both ends of the
 * scope's width. The converted corner radius is passed as the following argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RoundRectDrawer implements Function1 {
    public final long color;
    public final float startInset;
    public final float endInset;
    public final float cornerRadius;

    public RoundRectDrawer(final long color, final float startInset, final float endInset, final float cornerRadius) {
        this.color = color;
        this.startInset = startInset;
        this.endInset = endInset;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(final Object o) {
        final MapDrawScope scope = (MapDrawScope) o;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        // Both ends are clamped: start is min(start inset, width) and end is max(width minus end
        // inset, 0). A width of 300 px with 16 px insets gives 16 to 284. A width of 10 px with 16
        // px insets gives a start of 10 and an end of 0.
        MapDrawScope.drawLineDefaults(scope, this.color, MiscUtils.packFloats(Math.min(scope.toPx(this.startInset), PackedSize2.getWidth(scope.getSize())), 0.0f), MiscUtils.packFloats(Math.max(PackedSize2.getWidth(scope.getSize()) - scope.toPx(this.endInset), 0.0f), 0.0f), scope.toPx(this.cornerRadius), 0, 496);
        return Unit.INSTANCE;
    }

}
