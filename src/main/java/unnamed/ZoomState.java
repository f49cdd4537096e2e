/*
 * Holds a camera zoom state: fixed minimum and maximum ratios, plus a current ratio and a matching
 * linear value from 0 to 1. resetZoom sets the ratio to 1.0 and derives the linear value from it.
 */
package unnamed;

public final class ZoomState {
    public float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public float zoomRatio;

    public ZoomState(float maxZoomRatio, float minZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
    }

    public final float getLinearZoom() {
        return this.linearZoom;
    }

    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    public final void resetZoom() throws IllegalArgumentException {
        float newValue = 1.0f;
        float val = this.maxZoomRatio;
        float val1 = this.minZoomRatio;
        // Ratio 1.0 must lie within [min, max]. Otherwise nothing is changed and an exception is
        // thrown.
        if(1.0f > val || 1.0f < val1) {
            throw new IllegalArgumentException("Requested zoomRatio 1.0 is not within valid range [" + val1 + " , " + val + "]");
        }
        this.zoomRatio = 1.0f;
        if(val != val1) {
            // When max is 1.0, newValue keeps its starting value of 1.0, the top of the linear
            // range.
            if(1.0f != val) {
                if(1.0f != val1) {
                    float inverseMin = 1.0f / val1;
                    // Linear zoom is (1/ratio - 1/min) / (1/max - 1/min) with ratio 1. For min 0.5
                    // and max 4 this is (1 - 2) / (0.25 - 2), about 0.571.
                    newValue = (1.0f - inverseMin) / (1.0f / val - inverseMin);
                }
                else {
                    newValue = 0.0f;
                }
            }
        }
        else {
            // When min equals max there is nothing to interpolate, so the linear value is 0.
            newValue = 0.0f;
        }
        this.linearZoom = newValue;
    }
}
