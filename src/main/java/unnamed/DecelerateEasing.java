package unnamed;

/**
 * Decelerate easing: starts fast, ends slow.
 * f(t) = 1 - (1-t)^2
 */
public final class DecelerateEasing implements FloatTransform {
    @Override
    public final float transform(float f) {
        // Example: t=0.5 gives 0.75. t=0 gives 0 and t=1 gives 1.
        return 1.0f - (1.0f - f) * (1.0f - f);
    }
}
