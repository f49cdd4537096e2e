/*
 * Holds a SingleRunner holder and calls its onFinish with null when invoked.
 */
package unnamed

class HolderOnFinishSuspend(
    private val holder: SingleRunner.Holder
) {
    suspend fun invoke() = holder.onFinish(null)
}
