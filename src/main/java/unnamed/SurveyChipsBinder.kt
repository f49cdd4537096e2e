// Written from its callers: RateJourneyBottomSheet (updateSurveyState binds the survey's reasons
// with it; the taps are the sheet's, as EventDispatcher2 case 11 and SwitchFunction case 14 send them).
package unnamed

import androidx.core.view.isVisible
import com.ixratia.app.architecture.screens.home.rate.RatePopoverReasonsView

/** Shows the survey's reasons for the chosen rating as chips, with the ones chosen for it selected. */
class SurveyChipsBinder(private val reasonsView: RatePopoverReasonsView) {

    /**
     * The chips show only while the survey asks for reasons (ChipState.Chips); while the reasons
     * are still loading the view shows its progress, and a rating without reasons hides them.
     */
    fun bind(rating: Int, survey: ChipState, chipsReasons: SurveyChipsReasons?) {
        val chips = survey as? ChipState.Chips
        val reasons = chipsReasons?.getRatingReasons(rating)
        reasonsView.isVisible = chips != null && (chipsReasons == null || reasons != null)
        if (reasonsView.isVisible && chips != null) {
            reasonsView.renderReasons(reasons.orEmpty(), chips.selectedReasons[rating].orEmpty())
        }
    }
}
