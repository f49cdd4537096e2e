/*
 * A Function1 whose behaviour depends on kind. Kind 0 applies animated scale, alpha and transform
 * origin to a graphics layer. Any other kind takes the value out of a Result and passes it with
 * two stored objects to handleShareKey. The three Object fields are cast differently in each
 * branch, so the constructor's arguments have to match the kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionInvoker2 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionInvoker2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // second and third are both ScrollState.Animation, read once per call. Their
                // current progress values are applied, so each call uses the latest values.
                ScrollState.Animation animation = (ScrollState.Animation) this.second;
                // X and Y read the same progress, which keeps the scaling uniform.
                graphicsLayerScope.setScaleX(((Number) animation.progress.getValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) animation.progress.getValue()).floatValue());
                graphicsLayerScope.setAlpha(((Number) ((ScrollState.Animation) this.third).progress.getValue()).floatValue());
                // first is a Lazy, so the origin is computed on first access and reused
                // afterwards.
                graphicsLayerScope.setTransformOrigin(((PackedOrigin) ((Lazy) this.first).getValue()).packedValue);
                return Unit.INSTANCE;
            // Every kind other than 0 ends up here, not just one specific value.
            default:
                Object obj2 = ((Result) obj).value;
                ((OrderActionReducer2) this.first).handleShareKey((String) this.second, (FeedbackRecord) this.third, obj2);
                return Unit.INSTANCE;
        }
    }
}
