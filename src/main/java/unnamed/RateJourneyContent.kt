// Written from their callers: RateJourneyBottomSheet (its stars and gratuity containers show them);
// the stars as StarRating.RatingBar (pending) draws them, the tips menu's item tap as DispatchFunction2
// case 11 sends it (the menu hides, then RateJourneyLambda sends the tip).
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixratia.wheely.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Five stars: star i is lit when i < rating, gold only at rating 5, silver below. A tap on star i
 * sends rating i + 1; once the stars show a rating, the sheet's ratingState reaches it.
 */
@Composable
fun RateStarsContent(sheet: RateJourneyBottomSheet) {
    val rating by sheet.selectAsState { state: AppState -> sheet.rateContext.factory(state)?.selectedRating ?: 0 }
    LaunchedEffect(rating) {
        delay(ratingAnimationDuration)
        sheet.ratingState.value = rating
    }
    Row {
        for (i in 0 until 5) {
            val star = when {
                rating <= i -> R.drawable.star_rating_outline
                rating == 5 -> R.drawable.star_rating_gold
                else -> R.drawable.star_rating_silver
            }
            Image(
                painterResource(star),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .testTag("StarRatingStar$i")
                    .clickable { sheet.dispatch(RatingAction.ChangeRating(sheet.rateContext, i + 1)) },
            )
        }
    }
}

/**
 * The tips menu, open while the rate state's tipsMenuVisible is set: the amounts offered, the
 * selected one marked. A tap closes the menu, then selects the tip.
 */
@Composable
fun RateGratuityContent(sheet: RateJourneyBottomSheet) {
    val menuVisible by sheet.selectAsState { state: AppState -> sheet.rateContext.factory(state)?.tipsMenuVisible == true }
    val amounts by sheet.selectAsState { state: AppState ->
        sheet.rateContext.feedbackAndGratitude(state)?.gratitudeState?.availableAmounts.orEmpty()
    }
    DropdownMenu(
        expanded = menuVisible,
        onDismissRequest = { sheet.dispatch(RatingAction.ChangeTipMenuVisibility(sheet.rateContext, false)) },
    ) {
        amounts.forEach { item ->
            val text = if (item is CustomAmountItem) stringResource(R.string.rate_journey_gratuity_custom_amount) else item.formattedAmount
            DropdownMenuItem(
                text = { Text(if (item.isSelected) "$text \u2713" else text) },
                onClick = {
                    sheet.dispatch(RatingAction.ChangeTipMenuVisibility(sheet.rateContext, false))
                    sheet.scope.launch { RateJourneyLambda(sheet, item)() }
                },
            )
        }
    }
}
