package unnamed;

/**
 * Float interpolator that forwards getInterpolation and getValue to whichever interpolator is
 * active. start always re-selects the single DecayInterpolator and configures it for the requested
 * move.
 */
public final class ScrollInterpolator extends FloatInterpolator {
    public ProgressInterpolator activeInterpolator;
    public final DecayInterpolator baseInterpolator;
    public AnimationCurve interpolator;

    public ScrollInterpolator() {
        DecayInterpolator decayInterpolator = new DecayInterpolator();
        decayInterpolator.reversed = false;
        this.baseInterpolator = decayInterpolator;
        this.activeInterpolator = this.baseInterpolator;
    }

    @Override
    public final float getInterpolation(float f) {
        return this.activeInterpolator.getInterpolation(f);
    }

    @Override
    public final float getValue() {
        return this.activeInterpolator.getValue();
    }

    /**
     * f is the start value and f2 the end. When the start is above the end, the run is marked
     * reversed, f3 is negated and the distance stays positive. For example, start 100 and end 40
     * give configure(-f3, 60, f5, f6, f4). Note that f4 is passed last.
     */
    public final void start(float f, float f2, float f3, float f4, float f5, float f6) {
        this.activeInterpolator = this.baseInterpolator;
        this.baseInterpolator.startValue = f;
        this.baseInterpolator.reversed = f > f2;
        if (this.baseInterpolator.reversed) {
            this.baseInterpolator.configure(-f3, f - f2, f5, f6, f4);
        } else {
            this.baseInterpolator.configure(f3, f2 - f, f5, f6, f4);
        }
    }
}
