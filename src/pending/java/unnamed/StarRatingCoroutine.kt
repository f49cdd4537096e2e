// Why it waits: the stars' tap handling for StarRating.kt (pending); StarRatingListener is in no file.
package unnamed

import androidx.compose.ui.geometry.Offset

class StarRatingCoroutine(
    private val onSelected: StarRatingListener,
    private val selected: MutableValue<Boolean>
    ) {

    suspend operator fun invoke(offset: Offset) {
        selected.value = true
        // The x offset is truncated toward zero, for example 12.7 becomes 12.
        onSelected.select(offset.x.toInt())

    }
}
