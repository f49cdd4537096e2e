/*
 * Holds two ResourceKey constants, dataPoints and aggregationTemporality, created through
 * ResourceKeys.
 */
package unnamed;

public final class MetricKeys {
	public static final ResourceKey dataPoints = ResourceKeys.create(1, 10, "dataPoints");
	public static final ResourceKey aggregationTemporality = ResourceKeys.create(2, 16, "aggregationTemporality");
}
