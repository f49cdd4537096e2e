/*
 * On each call, returns the view model's deferredDependency15 value cast to SearchState.
 */
package unnamed

class SearchStateProvider(private val viewModel: AppComponents) : () -> SearchState {
    override fun invoke(): SearchState = viewModel.deferredDependency15.value as SearchState
}
