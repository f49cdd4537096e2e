/*
 * Two coverage states whose toString gives the runtime class's simpleClassName.
 */
package unnamed

sealed class CoverageState {
    class Covered : CoverageState()
    data object NoCoverage : CoverageState()

    override fun toString(): String {
        return this::class.simpleClassName
    }
}
