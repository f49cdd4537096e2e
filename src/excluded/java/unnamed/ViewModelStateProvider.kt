/*
 * Supplies ViewModelState by reading viewModelStateLazy.value from the given AppComponents on
 * every call.
 */
package unnamed

class ViewModelStateProvider(
    private val viewModel: AppComponents,
) : () -> ViewModelState {
    override fun invoke(): ViewModelState {
        return viewModel.viewModelStateLazy.value
    }
}
