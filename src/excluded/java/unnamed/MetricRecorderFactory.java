/*
 * Creates metric snapshots for a resource, a scope and a start-to-end time window in nanoseconds,
 * and exposes the RecorderStorage behind them.
 */
package unnamed;

public interface MetricRecorderFactory {

  MetricSnapshot2 create(V82 resource,
                         PY0 instrumentationScopeInfo,
                         long startTimeNanos,
                         long endTimeNanos);

  RecorderStorage getStorage();

  /**
   * Builds the shared attributes once, when the interface initializes: a single boolean key,
   * otel.metric.overflow, set to true.
   */
  static AttributeMap createDefaultAttributes() {
    KeyValueBuilder builder = new KeyValueBuilder();
    builder.put(TaggedKey.create(ValueKind.BOOLEAN, "otel.metric.overflow"), Boolean.TRUE);
    return builder.build();
  }

  /** Attributes that mark a metric overflow. */
  AttributeMap DEFAULT_ATTRIBUTES = createDefaultAttributes();
}
