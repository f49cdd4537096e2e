/*
 * Returns the view model's current core state, cast to CoreState.
 */
package unnamed

class ViewModelStateReader(val viewModel: AppComponents) : () -> Any? {
    override operator fun invoke(): Any? {
        return viewModel.coreState.value as CoreState
    }
}
