/*
 * Card add options action with one flag that shows or hides loading.
 */
package unnamed

sealed class LoadingState : CardAddOptionsAction {
    data class ShowLoading(val isLoading: Boolean) : LoadingState()
}
