/*
 * Maps time t to ((c + 1)·t − c)·t² for curvature c, giving 0 at t = 0 and 1 at t = 1; with c = 1,
 * t = 0.5 gives 0.
 */
package unnamed;

public final class QuadraticEasing implements FloatTransform {
    public final float curvature;

    @Override
    public final float transform(float time) {
        float f = this.curvature;
        return ((f + 1.0f) * time - f) * (time * time);
    }

    public QuadraticEasing(float curvature2) {
        this.curvature = curvature2;
    }
}
