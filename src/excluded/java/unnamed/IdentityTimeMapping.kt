/*
 * Supplies a TimeMapping that does no conversion: configStrategy passes presetTime straight
 * through, and the constructor arguments only reach the superclass.
 */
package unnamed

/**
 * [TimeMapping] that returns its input unchanged.
 */
public class IdentityTimeMapping(
    inputTimeBase: ColorSpaceId,
    outputTimeBase: ColorSpaceId,
    performanceTime: Int,
) : TimeMapping(
    inputTimeBase,
    outputTimeBase,
    performanceTime,
) {
    override fun configStrategy(presetTime: Long): Long {
        return presetTime
    }
}
