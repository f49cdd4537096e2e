/*
 * Load states: Loading with an optional CoverageState, Error with a required one, or Done.
 */
package unnamed

sealed class LoadState3 {
    data class Loading(val errorReason: CoverageState?) : LoadState3()
    data class Error(val reason: CoverageState) : LoadState3()
    data object Done : LoadState3()
}
