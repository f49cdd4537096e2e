/*
 * Draws a single segment at scale r = sizeFactor × normalizedDensity: after reset, the line goes
 * to (r, 0), since sin 90° is 1 and sin 0° is 0.
 */
package unnamed;

public final class SineWaveShape extends ShapeBase {

    public SineWaveShape() {
        super(10);
    }

    @Override
    public final void drawFrame(ShapeBuilder shapeBuilder, float normalizedDensity, float sizeFactor) {
        shapeBuilder.reset(sizeFactor * normalizedDensity, 180, 90);
        shapeBuilder.lineTo(
                (float) (Math.sin(Math.toRadians(90)) * sizeFactor * normalizedDensity),
                (float) (Math.sin(Math.toRadians(0)) * sizeFactor * normalizedDensity)
        );
    }
}
