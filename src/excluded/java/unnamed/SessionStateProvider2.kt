/*
 * Reads the current deferredDependency03 value from the given AppComponents on every call.
 */
package unnamed

class SessionStateProvider2(private val viewModel: AppComponents) : () -> LongValue3 {
    override fun invoke(): LongValue3 {
        return viewModel.deferredDependency03.value
    }
}
