/*
 * A sealed marker for effects that adds no members to ScreenContract.
 */
package unnamed

sealed interface BaseEffect : ScreenContract {
}
