package unnamed

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class VisibilityCollector<T>(val binding: FavoriteCatalogView) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values that are not SearchQueryState throw ClassCastException; a null or empty query
        // hides the clear button.
        val isVisible = !(value as SearchQueryState).query.isNullOrEmpty()
        binding.clearButton.isVisible = isVisible
    }
}
