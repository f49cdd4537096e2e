/*
 * Canvas draw callback for a circular progress spinner. It reads four animated states, combines
 * them into a start angle and a sweep, and passes them to drawRectDefaults. The draw uses the
 * stored stroke style and track color, inset to fit the canvas.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerDrawer implements Function1 {

    public final InfiniteTransition.TransitionAnimationState offsetAngleState;

    public final InfiniteTransition.TransitionAnimationState primaryProgressState;

    public final float radius;

    public final StrokeStyle spec;

    public final InfiniteTransition.TransitionAnimationState startAngleState;

    public final InfiniteTransition.TransitionAnimationState sweepAngleState;

    public final long trackColor;

    public SpinnerDrawer(float f, long j, StrokeStyle strokeStyle, InfiniteTransition.TransitionAnimationState jointSpec3, InfiniteTransition.TransitionAnimationState jointSpec4, InfiniteTransition.TransitionAnimationState jointSpec5, InfiniteTransition.TransitionAnimationState transitionAnimationState) {
        this.radius = f;
        this.trackColor = j;
        this.spec = strokeStyle;
        this.primaryProgressState = jointSpec3;
        this.sweepAngleState = jointSpec4;
        this.startAngleState = jointSpec5;
        this.offsetAngleState = transitionAnimationState;
    }

    @Override
    public final Object invoke(Object obj) {
        MapDrawScope drawScope = (MapDrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // Angles are in degrees, and -90 moves the start back a quarter turn.
        float _start = -90;
        // Each whole step of the progress state turns the arc 216 degrees, wrapped by 360; for
        // example, step 2 gives 432 % 360 = 72.
        float rotation = (((Number) this.primaryProgressState._value.getValue()).intValue() * 216.0f) % 360.0f;
        // The absolute value makes the sweep the same whichever state is larger.
        float sweep = Math.abs(((Number) this.sweepAngleState._value.getValue()).floatValue() - ((Number) this.startAngleState._value.getValue()).floatValue());
        float start = rotation + _start + ((Number) this.offsetAngleState._value.getValue()).floatValue() + ((Number) this.startAngleState._value.getValue()).floatValue();
        float offset;
        StrokeStyle stroke = this.spec;
        // Cap 0 needs no shift. Otherwise the stroke width is turned into an angle over half the
        // radius, converted with 57.29578 degrees per radian, and halved.
        if (StrokeCap.isEqual(stroke.cap, 0)) {
            offset = 0;
        } else {
            offset = (CircularProgressHelper.STROKE_WIDTH / (this.radius / 2)) * 57.29578f / 2;
        }
        // A floor of 0.1 degree keeps the arc drawn when the two states are equal.
        float animatedStatusText = Math.max(sweep, 0.1f);
        // Insetting by half the stroke keeps it inside the canvas; for example, width 100 and
        // stroke 8 give top-left (4,4) and size 92.
        float width = stroke.width / 2;
        float size = PackedSize2.getWidth(drawScope.size()) - 2 * width;
        MapDrawScope.drawRectDefaults(drawScope, this.trackColor, start + offset, animatedStatusText, OffsetPacking.packFloats(width, width), FloatPacking.pack(size, size), stroke, 832);
        return Unit.INSTANCE;
    }
}
