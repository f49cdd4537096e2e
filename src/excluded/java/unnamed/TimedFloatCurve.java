/*
 * Collects value samples at integer times, then turns them into an interpolated curve. add appends
 * to growable parallel arrays; build sorts the samples by time, keeps one per distinct time,
 * scales times by 0.01 and hands them to CurveInterpolator.create; evaluate then queries that
 * result. build must run before evaluate, since curve stays null until then.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class TimedFloatCurve {
    public String label;
    public int[] times;
    public float[] values;
    /**
     * Number of filled slots in times and values; the arrays may be longer.
     */
    public int count;
    public CurveInterpolator curve;

    public TimedFloatCurve() {
        this.times = new int[10];
        this.values = new float[10];
    }

    public final float evaluate(final float position) {
        return (float) curve.interpolate(position);
    }

    /**
     * Capacity doubles when full, e.g. the 11th add grows both arrays from 10 to 20. The value
     * comes first and the time second.
     */
    public void add(final float v, final int t) {
        if (times.length < count + 1) {
            times = Arrays.copyOf(times, this.times.length * 2);
            values = Arrays.copyOf(values, this.values.length * 2);
        }
        times[count] = t;
        values[count] = v;
        count++;
    }

    public void build(final int curveType) {
        if (this.count == 0) {
            return;
        }
        // iterative quicksort of times, moving values along
        final int[] array = this.times;
        final float[] vals = this.values;
        final int[] stack = new int[array.length + 10];
        stack[0] = this.count - 1;
        stack[1] = 0;
        int n = 2;
        // The stack holds (high, low) pairs with low on top; each partition replaces the current
        // pair with its left part and pushes its right part, which is handled next.
        while (n > 0) {
            final int low = stack[n - 1];
            final int high = stack[n - 2];
            if (low < high) {
                final int pivot = array[high];
                int store = low;
                for (int k = low; k < high; ++k) {
                    final int key = array[k];
                    // Lomuto partition around the last element: equal keys go left, and each swap
                    // moves the paired value too, so times and values stay aligned.
                    if (key <= pivot) {
                        final int temp = array[store];
                        array[store] = key;
                        array[k] = temp;
                        final float tempValue = vals[store];
                        vals[store] = vals[k];
                        vals[k] = tempValue;
                        ++store;
                    }
                }
                final int temp = array[store];
                array[store] = array[high];
                array[high] = temp;
                final float tempValue = vals[store];
                vals[store] = vals[high];
                vals[high] = tempValue;
                stack[n - 2] = store - 1;
                stack[n - 1] = low;
                stack[n] = high;
                stack[n + 1] = store + 1;
                n += 2;
                continue;
            }
            n -= 2;
        }
        final int off = 0;
        int filtered = 1;
        for (int i = 1; i < count; ++i) {
            if (this.times[i - 1] != this.times[i]) {
                ++filtered;
            }
        }
        final double[] time = new double[filtered];
        final double[][] value = new double[filtered][1];
        int k = off;
        for (int j = off; j < this.count; ++j) {
            // Only the first entry of each run of equal times is kept, e.g. times 0, 50, 50, 100
            // give 3 points at 0.0, 0.5 and 1.0.
            if (j <= 0 || this.times[j] != this.times[j - 1]) {
                time[k] = (double) this.times[j] * 0.01;
                value[k][0] = this.values[j];
                ++k;
            }
        }
        this.curve = CurveInterpolator.create(curveType, time, value);
    }

    @Override
    public final String toString() {
        String ret = this.label;
        final NumberFormat format = new DecimalFormat("##.##");
        for (int i = 0; i < count; ++i) {
            ret = StringHelper.newBuilder(ret, "[").append(times[i]).append(" , ").append(format.format((double) this.values[i])).append("] ").toString();
        }
        return ret;
    }
}
