package unnamed

/**
 * On each call, reads the view model's current uiState value, cast to UiState.
 */
class UiStateGetter(private val viewModel: AppComponents) : Function0<UiState> {
    override fun invoke(): UiState {
        return this.viewModel.uiState.value as UiState;
    }
}
