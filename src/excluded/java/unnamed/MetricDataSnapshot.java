/*
 * Abstract read-only view of one metric point, exposing its name, start and end nanos, count,
 * attributes, exemplars and responses.
 */
package unnamed;

import java.util.List;

public abstract class MetricDataSnapshot {
  public abstract List<ApiResponse2> getResponses();

  public abstract long getEndTimeNanos();

  public abstract Integer getCount();

  public abstract String getName();

  public abstract long getStartTimeNanos();

  public abstract Exemplars getExemplars();

  public abstract AttributeMap getAttributes();
}
