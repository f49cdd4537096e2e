/*
 * Gives meters per unit: 1,000 for kilometres, 1,609.344 for miles.
 */
package unnamed

val DistanceUnit.metersDivider
    get() = when (this) {
        DistanceUnit.KM -> 1_000.0
        DistanceUnit.MILE -> 1_609.344
    }
