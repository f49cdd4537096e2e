/*
 * Applies delta through the given transform and stores the result in consumed.
 */
package unnamed

class ScrollByCoroutine(
    val consumed: FloatBox,
    val delta: Float
) {
    suspend fun invokeSuspend(scope: FloatTransform2) {
        val b = scope.apply(this.delta)
        this.consumed.value = b
    }
}
