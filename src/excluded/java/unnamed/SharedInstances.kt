/*
 * Keeps one PlatformTextStyle, built when the object first loads, for callers to share.
 */
package unnamed

object SharedInstances {
    val instance = PlatformTextStyle()
}
