/*
 * Holds one shared field descriptor named dataPoints, built once by KeyFactory2.create.
 */
package unnamed;

public final class DataPointsConfig {
    public static final ProtoFieldInfo3 DATA_POINTS_SPEC = KeyFactory2.create(
        1,
        10,
        "dataPoints"
    );
}
