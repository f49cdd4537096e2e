/*
 * Holds one resource key for resource metrics, created once through KeyFactory2 when the class
 * loads.
 */
package unnamed;

public final class MetricsKeys {
  public static final ResourceKey RESOURCE_METRICS = KeyFactory2.create(1, 10, "resourceMetrics");
}
