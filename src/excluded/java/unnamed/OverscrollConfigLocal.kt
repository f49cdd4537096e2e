/*
 * Declares LocalOverscrollConfig by passing gT.Z a factory that builds a default OverscrollConfig.
 */
package unnamed

val LocalOverscrollConfig = gT.Z {
    OverscrollConfig()
}
