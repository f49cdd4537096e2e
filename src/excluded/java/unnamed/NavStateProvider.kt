/*
 * Supplies NavState by reading navStateLazy.value from the given AppComponents on every call.
 */
package unnamed

class NavStateProvider(private val viewModel: AppComponents) : () -> NavState {
    override fun invoke(): NavState {
        return viewModel.navStateLazy.value
    }
}
