/*
 * On each call, reads the view model's current loadingState value, cast to LoadingState.
 */
package unnamed

class LoadingStateReader(private val viewModel: AppComponents) : Function0<LoadingState> {
    override fun invoke(): LoadingState {
        return this.viewModel.loadingState.value as LoadingState;
    }
}
