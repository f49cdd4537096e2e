/*
 * Adds a quarter-circle arc to a ShapeBuilder. It resets the path, appends an ArcPath that sweeps
 * from 180 to 270 degrees inside a square of side 2·f·radius, and records a handle for it. Last,
 * it stores the end angle and end point on the path for whatever segment follows.
 */
package unnamed;

public final class ArcShape extends ShapeBase {
    public ArcShape() {
        super(10);
    }

    @Override
    public final void addArc(ShapeBuilder path, float f, float radius) {
        // f3 is the side of the arc's bounding square: f=4 and radius=0.5 give 4.
        float f2 = 2.0f * f;
        float f3 = f2 * radius;
        float f4 = radius * f;
        path.reset(f4, 180.0f, 90.0f);
        ArcPath pathArc = new ArcPath(0.0f, 0.0f, f3, f3);
        pathArc.startAngle = 180.0f;
        pathArc.sweepAngle = 90.0f;
        path.operations.add(pathArc);
        ArcPathHandle handle = new ArcPathHandle(pathArc);
        float f5 = 180.0f + 90.0f;
        // The sweep is the constant 90, so this is false: the start angle stays 180 and the end
        // angle is 270.
        boolean isNegative = 90.0f < 0.0f;
        float f6 = f5;
        if (isNegative) {
            f6 = (f5 + 180.0f) % 360.0f;
        }
        path.applyStartAngle(isNegative ? (180.0f + 180.0f) % 360.0f : 180.0f);
        path.handles.add(handle);
        path.endAngle = f6;
        double radians = Math.toRadians(f5);
        // The end point is the square's centre plus half the side times (cos, sin) of 270 degrees;
        // a side of 4 gives about (2, 0), the top middle of the square.
        path.endX = (0.0f * 0.5f) + (f3 * 0.5f) + (((f3 - 0.0f) / 2.0f) * ((float) Math.cos(radians)));
        path.endY = (0.5f * 0.0f) + (0.5f * f3) + (((f3 - 0.0f) / 2.0f) * ((float) Math.sin(radians)));
    }
}
