/*
 * Base SpacingProvider whose size is fixed at 0 for every subclass.
 */
package unnamed

internal abstract class ZeroSpacing : SpacingProvider {
    final override val size: Int
        get() = 0
}
