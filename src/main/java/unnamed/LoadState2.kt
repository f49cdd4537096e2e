/*
 * A closed set of three stateless load states: Loading, Error and Done.
 */
package unnamed

sealed class LoadState2 {
    data object Loading : LoadState2()
    data object Error : LoadState2()
    data object Done : LoadState2()
}
