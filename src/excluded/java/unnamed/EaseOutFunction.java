/*
 * Easing that moves quickly early and flattens toward the end, with exponent setting how sharply.
 */
package unnamed;

/**
 * Ease-out curve: 1 - (1 - x)^(2 * exponent).
 */
public final class EaseOutFunction implements Easing {

    public final float exponent;

    public EaseOutFunction(float exponent) {
        this.exponent = exponent;
    }

    @Override
    public final float transform(float x) {
        // With exponent 1 and x = 0.5 the result is 1 - 0.5^2 = 0.75. x = 0 gives 0 and x = 1
        // gives 1.
        return 1 - (float) Math.pow(1 - x, exponent * 2);
    }
}
