/*
 * Easing curve that can pass above 1 before settling at 1; tension controls how far it goes.
 */
package unnamed;

public final class OvershootEasing implements Easing {

    public final float tension;

    public OvershootEasing(float tension) {
        this.tension = tension;
    }

    @Override
    public final float transform(float input) {
        input -= 1.0F;
        // With tension 2 and input 0.8, input becomes -0.2, and 0.04 × (3 × -0.2 + 2) + 1 = 1.056;
        // inputs 0 and 1 map to 0 and 1.
        return input * input * ((this.tension + 1.0F) * input + this.tension) + 1.0F;
    }
}
