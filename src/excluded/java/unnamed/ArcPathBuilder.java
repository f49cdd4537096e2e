/*
 * Builds a curved Path between two points as one cubic segment bent toward a control point.
 * buildArc picks a control point that is equally far from both endpoints and level with one of
 * them. It then keeps that point's distance from the chord midpoint between a lower bound
 * (ratioOnX or ratioOnY) and an upper bound (maxRatio), each multiplied by half the chord length.
 * tanHalfAngle turns an arc angle into such a ratio.
 */
package unnamed;

import android.graphics.Path;

public final class ArcPathBuilder extends PathFactory {
    public static final float TAN_35_DEGREES = (float) Math.tan(Math.toRadians(35.0d));
    public float ratioOnX;
    public float ratioOnY;
    public float maxRatio;

    /**
     * Returns tan(arc/2) for an arc in degrees and throws outside 0 to 90 inclusive; 70 gives tan
     * 35°, equal to TAN_35_DEGREES, and 90 gives 1.
     */
    public static float tanHalfAngle(float arc) {
        if (arc < 0.0f || arc > 90.0f) {
            throw new IllegalArgumentException("Arc must be between 0 and 90 degrees");
        }
        return (float) Math.tan(Math.toRadians(arc / 2.0f));
    }

    @Override // unnamed.PathFactory
    public final Path buildArc(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        float deltaX = endX - startX;
        float deltaY = endY - startY;
        float distanceSquared = (deltaY * deltaY) + (deltaX * deltaX);
        float midX = (startX + endX) / 2.0f;
        float midY = (startY + endY) / 2.0f;
        // Half the chord length, squared: (d/2)².
        float midDistanceSquared = 0.25f * distanceSquared;
        boolean movingUp;
        if (startY > endY) {
            movingUp = true;
        } else {
            movingUp = false;
        }
        float controlY;
        float controlX;
        float minimumTangent;
        // For a mostly vertical chord, the control point sits straight above or below an endpoint
        // at d²/(2|dy|), which makes it equally far from both ends; start (0,0), end (4,-8) gives
        // d² 80, offset 5, control (4,-3), 5 from each end.
        if (Math.abs(deltaX) < Math.abs(deltaY)) {
            float offsetY = Math.abs(distanceSquared / (deltaY * 2.0f));
            if (movingUp) {
                controlY = offsetY + endY;
                controlX = endX;
            } else {
                controlY = offsetY + startY;
                controlX = startX;
            }
            minimumTangent = this.ratioOnY;
        } else {
            // For a mostly horizontal chord, the same construction runs along X, and the sign of
            // deltaX sets the direction.
            float offsetX = distanceSquared / (deltaX * 2.0f);
            if (movingUp) {
                controlY = startY;
                controlX = offsetX + startX;
            } else {
                controlX = endX - offsetX;
                controlY = endY;
            }
            minimumTangent = this.ratioOnX;
        }
        // Lower bound, squared; in the example, half chord² is 20, so a ratio of 1 gives 20.
        float arcDistanceSquared = midDistanceSquared * minimumTangent * minimumTangent;
        float arcDeltaX = midX - controlX;
        float arcDeltaY = midY - controlY;
        float controlDistanceSquared = (arcDeltaY * arcDeltaY) + (arcDeltaX * arcDeltaX);
        float maxTangent = this.maxRatio;
        float maxArcDistanceSquared = midDistanceSquared * maxTangent * maxTangent;
        // A control point nearer than the lower bound keeps that bound as its target, one beyond
        // maxRatio takes the upper bound, and one in between gets 0 and stays put; the example's
        // midpoint (2,-4) gives a current distance² of 5, below 20.
        if (!(controlDistanceSquared < arcDistanceSquared)) {
            if (controlDistanceSquared > maxArcDistanceSquared) {
                arcDistanceSquared = maxArcDistanceSquared;
            } else {
                arcDistanceSquared = 0.0f;
            }
        }
        if (arcDistanceSquared != 0.0f) {
            // The ratio is the target distance over the current one, sqrt(20/5) = 2 in the
            // example, and is passed to TextUtils2.lerp with the midpoint for each coordinate.
            float ratio = (float) Math.sqrt((double) (arcDistanceSquared / controlDistanceSquared));
            controlX = TextUtils2.lerp(controlX, midX, ratio, midX);
            controlY = TextUtils2.lerp(controlY, midY, ratio, midY);
        }
        // Both cubic handles sit halfway between an endpoint and the control point.
        path.cubicTo((startX + controlX) / 2.0f, (startY + controlY) / 2.0f, (controlX + endX) / 2.0f, (controlY + endY) / 2.0f, endX, endY);
        return path;
    }

    public ArcPathBuilder() {
        super(0);
    }
}
