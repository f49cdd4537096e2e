/*
 * Keeps positions sorted, if they start sorted, with a period at the same index; each addPoint
 * grows both arrays by one and reallocates scratch.
 */
package unnamed;

import java.util.Arrays;

public final class PositionPeriodTable {
    public double[] positions;
    public float[] periods;
    public CubicSpline sampler;
    public double[] scratch;
    public int count;

    public final void addPoint(double position, float period) {
        // newLength comes from periods, so both arrays must start with equal length.
        int newLength = periods.length + 1;
        // A miss returns -(slot)-1, undone below. Example: [0.0, 1.0] plus 0.5 gives -2, so slot 1
        // and [0.0, 0.5, 1.0].
        int pointPosition = Arrays.binarySearch(positions, position);
        if (pointPosition < 0) {
            pointPosition = -pointPosition - 1;
        }
        positions = Arrays.copyOf(positions, newLength);
        periods = Arrays.copyOf(periods, newLength);
        scratch = new double[newLength];
        double[] points = positions;
        System.arraycopy(points, pointPosition, points, pointPosition + 1, newLength - pointPosition - 1);
        System.arraycopy(periods, pointPosition, periods, pointPosition + 1, newLength - pointPosition - 1);
        positions[pointPosition] = position;
        periods[pointPosition] = period;
    }

    @Override
    public final String toString() {
        return "pos =" + Arrays.toString(positions) + " period=" + Arrays.toString(periods);
    }
}
