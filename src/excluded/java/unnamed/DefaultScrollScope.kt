/*
 * Keeps isScrollInProgress true while the block runs and clears it even if the block throws.
 */
package unnamed

internal suspend fun DefaultScrollableState.DefaultScrollScope(
    scope: ScrollScope,
    block:
    suspend ScrollScope.() -> Unit
) {
    isScrollInProgress.value = true
    try {
        block.invoke(scope)
    } finally {
        isScrollInProgress.value = false
    }
}
