/*
 * Shared defaults: a zero code, and a value built once by
 * CommonUtils.createConstraintsWithDefaults(0, 0, 5).
 */
package unnamed

object MapDefaults {

    @JvmField
    val defaultCode = 0

    @JvmField
    val defaultPacked = CommonUtils.createConstraintsWithDefaults(
        0,
        0,
        5
    )
}
