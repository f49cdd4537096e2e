/*
 * Holds a float range and maps a value to its inverted fraction of that range.
 */
package unnamed;

public abstract class ProgressRange {
    public static float normalize(float value, float maxValue, float minValue) {
        // Example: normalize(25, 100, 0) = 1 - 25/100 = 0.75. A value at maxValue gives 0 and one
        // at minValue gives 1.
        return 1f - (value - minValue) / (maxValue - minValue);
    }

    public float maxValue;
    public float minValue;
}
