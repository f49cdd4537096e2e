/*
 * Provides one shared default snapshot with cumulative aggregation and an empty point list, built
 * once when the class is initialized.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class CumulativeStats implements MetricProvider
{
    public static final MetricSnapshot DEFAULT;

    static {
        AggregationMode mode = AggregationMode.CUMULATIVE;
        List<MetricPoint> points = Collections.emptyList();
        DEFAULT = new MetricSnapshot(mode, points);
    }
}
