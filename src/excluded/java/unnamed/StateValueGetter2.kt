/*
 * Each call reads the current value of holder.deferredDependency04.
 */
package unnamed

class StateValueGetter2(
    private val holder: AppComponents
) : () -> LoadState<String?> {
    override fun invoke(): LoadState<String?> {
        return holder.deferredDependency04.value
    }
}
