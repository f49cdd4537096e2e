package unnamed

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityCollector<T>(val binding: FavoriteCatalogView) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values that are not the picker's FavoriteCatalogState throw ClassCastException; an empty
        // query hides the clear button.
        val isVisible = !(value as FavoriteCatalogState).query.isNullOrEmpty()
        binding.clearButton.isVisible = isVisible
    }
}
