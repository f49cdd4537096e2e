/*
 * Interpolates multi-dimensional values over sorted knots with piecewise cubic Hermite segments.
 * The constructor computes tangents from neighbouring secant slopes and then limits them to keep
 * each segment monotone. Inside the knot range, positions and slopes come from the two static
 * Hermite formulas. Outside the range, values continue linearly along the slope at the nearest end
 * knot.
 */
package unnamed;

public final class CubicSpline extends CurveInterpolator {
    public final double[] knots;
    public final double[][] values;
    public final double[][] tangents;
    /**
     * Scratch row that derivativeInto fills when valuesInto or floatValuesInto extrapolate, so
     * concurrent calls on one instance share it.
     */
    public final double[] slopes;

    /**
     * Requires at least two strictly increasing knots and one value row per knot, with all rows of
     * equal length. knots and values are stored without copying.
     */
    public CubicSpline(double[] knots, double[][] values) {
        int n = knots.length;
        int dim = values[0].length;
        slopes = new double[dim];
        double[][] dd = new double[n - 1][dim];
        double[][] tan = new double[n][dim];
        // Interior tangents average the two neighbouring secants, and end tangents take the
        // adjacent secant. For knots 0, 1, 2 with values 0, 1, 3, dd is 1, 2 and the tangents are
        // 1, 1.5, 2.
        for (int j = 0; j < dim; j++) {
            for (int i = 0; i < n - 1; i++) {
                double h = knots[i + 1] - knots[i];
                dd[i][j] = (values[i + 1][j] - values[i][j]) / h;
                if (i == 0) {
                    tan[i][j] = dd[i][j];
                } else {
                    tan[i][j] = (dd[i - 1][j] + dd[i][j]) * 0.5;
                }
            }
            tan[n - 1][j] = dd[n - 2][j];
        }
        // Limits the tangents so that each segment stays monotone.
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < dim; j++) {
                // A flat segment forces both of its end tangents to zero, so the curve stays level
                // between equal values.
                if (dd[i][j] == 0.0) {
                    tan[i][j] = 0.0;
                    tan[i + 1][j] = 0.0;
                } else {
                    double a = tan[i][j] / dd[i][j];
                    double b = tan[i + 1][j] / dd[i][j];
                    // a and b compare each end tangent with the secant. When their hypotenuse
                    // exceeds 9, both are scaled so that it becomes 3: a = 12 and b = 0 give t =
                    // 0.25 and a tangent of 3 times the secant. Because segments run left to
                    // right, a shared tangent can be limited twice.
                    double h = Math.hypot(a, b);
                    if (h > 9.0) {
                        double t = 3.0 / h;
                        tan[i][j] = a * t * dd[i][j];
                        tan[i + 1][j] = t * b * dd[i][j];
                    }
                }
            }
        }
        this.knots = knots;
        this.values = values;
        this.tangents = tan;
    }

    @Override
    public final void derivativeInto(double x, double[] slope) {
        // x is clamped to the knot range, so outside it the slope at the nearest end knot is
        // returned. At an interior knot, the segment to its left is used.
        int n = knots.length;
        int dim = values[0].length;
        x = x <= knots[0] ? knots[0] : x >= knots[n - 1] ? knots[n - 1] : x;
        for (int i = 0; i < n - 1; i++) {
            if (x <= knots[i + 1]) {
                double h = knots[i + 1] - knots[i];
                double t = (x - knots[i]) / h;
                for (int j = 0; j < dim; j++) {
                    // hermiteValue is the derivative with respect to t, and dividing it by h turns
                    // it into the slope in x.
                    slope[j] = hermiteValue(h, t, values[i][j], values[i + 1][j], tangents[i][j], tangents[i + 1][j]) / h;
                }
                break;
            }
        }
    }

    @Override
    public final void valuesInto(double x, double[] values) {
        int n = knots.length;
        int dim = this.values[0].length;
        // Left of the first knot the curve follows the tangent line there: with the first knot at
        // 0 and slope 0.5, x = -2 gives values[0] minus 1.
        if (x <= knots[0]) {
            derivativeInto(knots[0], slopes);
            for (int j = 0; j < dim; j++) {
                values[j] = (x - knots[0]) * slopes[j] + this.values[0][j];
            }
        } else if (x >= knots[n - 1]) {
            derivativeInto(knots[n - 1], slopes);
            for (int j = 0; j < dim; j++) {
                values[j] = (x - knots[n - 1]) * slopes[j] + this.values[n - 1][j];
            }
        } else {
            for (int i = 0; i < n - 1; i++) {
                // An exact knot hit copies that row. The segment test below then writes the curve
                // at t = 0, which equals the same row.
                if (x == knots[i]) {
                    for (int j = 0; j < dim; j++) {
                        values[j] = this.values[i][j];
                    }
                }
                if (x < knots[i + 1]) {
                    double h = knots[i + 1] - knots[i];
                    double t = (x - knots[i]) / h;
                    for (int j = 0; j < dim; j++) {
                        // hermiteIntegral gives the cubic Hermite position on the segment, with
                        // tangents scaled by h because t runs from 0 to 1.
                        values[j] = hermiteIntegral(h, t, this.values[i][j], this.values[i + 1][j], tangents[i][j], tangents[i + 1][j]);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void floatValuesInto(double x, float[] values) {
        int n = knots.length;
        int dim = this.values[0].length;
        if (x <= knots[0]) {
            derivativeInto(knots[0], slopes);
            for (int j = 0; j < dim; j++) {
                values[j] = (float) ((x - knots[0]) * slopes[j] + this.values[0][j]);
            }
        } else if (x >= knots[n - 1]) {
            derivativeInto(knots[n - 1], slopes);
            for (int j = 0; j < dim; j++) {
                values[j] = (float) ((x - knots[n - 1]) * slopes[j] + this.values[n - 1][j]);
            }
        } else {
            for (int i = 0; i < n - 1; i++) {
                if (x == knots[i]) {
                    for (int j = 0; j < dim; j++) {
                        values[j] = (float) this.values[i][j];
                    }
                }
                if (x < knots[i + 1]) {
                    double h = knots[i + 1] - knots[i];
                    double t = (x - knots[i]) / h;
                    for (int j = 0; j < dim; j++) {
                        values[j] = (float) hermiteIntegral(h, t, this.values[i][j], this.values[i + 1][j], tangents[i][j], tangents[i + 1][j]);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final double[] getKnots() {
        return knots;
    }

    @Override
    public final double value(double x) {
        int n = knots.length;
        if (x <= knots[0]) {
            return derivative(knots[0]) * (x - knots[0]) + values[0][0];
        } else if (x >= knots[n - 1]) {
            return derivative(knots[n - 1]) * (x - knots[n - 1]) + values[n - 1][0];
        }
        for (int i = 0; i < n - 1; i++) {
            if (x == knots[i]) {
                return values[i][0];
            }
            if (x < knots[i + 1]) {
                double h = knots[i + 1] - knots[i];
                double t = (x - knots[i]) / h;
                return hermiteIntegral(h, t, values[i][0], values[i + 1][0], tangents[i][0], tangents[i + 1][0]);
            }
        }
        return 0.0;
    }

    /**
     * Gives the slope of the first component, clamped to the knot range like derivativeInto.
     */
    public final double derivative(double x) {
        int n = knots.length;
        x = x < knots[0] ? knots[0] : x >= knots[n - 1] ? knots[n - 1] : x;
        for (int i = 0; i < n - 1; i++) {
            if (x <= knots[i + 1]) {
                double h = knots[i + 1] - knots[i];
                double t = (x - knots[i]) / h;
                return hermiteValue(h, t, values[i][0], values[i + 1][0], tangents[i][0], tangents[i + 1][0]) / h;
            }
        }
        return 0.0;
    }

    public static double hermiteValue(double h, double t, double p1, double p2, double v1, double v2) {
        double t2 = t * t;
        double t6 = t * 6.0;
        double h3 = 3.0 * h;
        return h * v1 + (h3 * v1 * t2 + (h3 * v2 * t2 + (6.0 * t2 * p1 + (t6 * p2 + -6.0 * t2 * p2) - t6 * p1))
                - 2.0 * h * v2 * t - 4.0 * h * v1 * t);
    }

    public static double hermiteIntegral(double h, double t, double p1, double p2, double v1, double v2) {
        double t2 = t * t;
        double t3 = t2 * t;
        double t2x3 = 3.0 * t2;
        double hv2 = h * v2;
        double hv1 = h * v1;
        return hv1 * t + (t3 * hv1 + (hv2 * t3 + (t3 * 2.0 * p1 + (t2x3 * p2 + -2.0 * t3 * p2) - t2x3 * p1 + p1)) - hv2 * t2
                - 2.0 * h * v1 * t2);
    }
}
