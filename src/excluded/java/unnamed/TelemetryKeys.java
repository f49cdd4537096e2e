/*
 * Three field descriptors; each second value equals its field number times eight plus two.
 */
package unnamed;

public final class TelemetryKeys {
    public static final ProtoFieldInfo3 scopeKey = KeyFactory2.create(1, 10, "scope");
    public static final ProtoFieldInfo3 metricsKey = KeyFactory2.create(2, 18, "metrics");
    public static final ProtoFieldInfo3 schemaUrlKey = KeyFactory2.create(3, 26, "schemaUrl");
}
