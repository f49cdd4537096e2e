/*
 * Sealed UI state hierarchy with Loading as a singleton data object.
 */
package unnamed

sealed class ViewState : UiState {

    data object Loading : ViewState()
}
