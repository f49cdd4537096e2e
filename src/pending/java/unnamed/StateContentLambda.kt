package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.asIntState
import androidx.compose.runtime.remember

/**
 * A composable function object that shows a star rating bound to the bottom sheet's observed
 * rating and sends each change back as a SetNewRating intent.
 */
class StateContentLambda(
        private val state: RateJourneyBottomSheet,
    ) {
        @Composable
        operator fun invoke() {
            // Remembered per state, so StarRating gets the same callback instance across
            // recompositions until the state changes.
            val onRatingChanged = remember(state) {
                { newRating: Rating -> state.dispatchUiIntent(RateJourneyBottomSheet.UiIntent.SetNewRating(newRating)) }
            }

            StarRating(
                rating = state.observe { viewState ->
                    viewState.rating
                }.asIntState(), onRatingChanged = onRatingChanged,
            )
        }
    }
