/*
 * Builds the chauffeur-for-a-day option row from the offer, the rider's membership, the chosen
 * long-journey length and whether the bottom sheet is open, or returns null when no row applies. A
 * member, or anyone when the service is not members-only, gets an active row. A chosen half day or
 * full day is shown selected, and clicking it edits that choice. With no choice, the row shows
 * default text, and clicking it opens chauffeur-for-a-day at half day. Anyone else gets a disabled
 * row that opens membership.
 */
package unnamed

import android.content.Context
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.app.obj.LongJourney.LongJourneyKey
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.longJourneyOnlyForMembers
import com.ixratia.app.obj.longJourneyOptions
import com.ixratia.wheely.R

class ChauffeurOptionFactory(private val rideContext: RideContext, private val context: Context) {
    fun buildDayOption(
        member: Boolean,
        offer: ServiceOffer?,
        selected: LongJourneyKey?,
        bottomSheetOpen: Boolean
    ): ChauffeurForDayOptionState? {
        // Without an offer, or when the service has null or empty long-journey options, no row is
        // built.
        if (offer == null) return null
        if (offer.service.longJourneyOptions().isNullOrEmpty()) return null
        return when {
            // With member = true the members-only flag is never checked. With member = false, the
            // row stays active only if the service is not members-only.
            member || !offer.service.longJourneyOnlyForMembers() -> when (selected) {
                // Both selected branches pass their own key to EditChauffeurForADay, so clicking
                // edits the current choice.
                LongJourneyKey.HALF_DAY -> ChauffeurForDayOptionState(
                    text = context.getString(R.string.chauffeur_for_a_day_option_half_day_rebranded),
                    detail = null,
                    onClickAction = UiAction.EditChauffeurForADay(
                        rideContext,
                        LongJourneyKey.HALF_DAY
                    ),
                    state = ConfirmationAction.State.SELECTED
                )
                LongJourneyKey.FULL_DAY -> ChauffeurForDayOptionState(
                    text = context.getString(R.string.chauffeur_for_a_day_option_full_day_rebranded),
                    detail = null,
                    onClickAction = UiAction.EditChauffeurForADay(
                        rideContext,
                        LongJourneyKey.FULL_DAY
                    ),
                    state = ConfirmationAction.State.SELECTED
                )
                else -> ChauffeurForDayOptionState(
                    text = context.getString(R.string.chauffeur_for_a_day_option_default_rebranded),
                    detail = null,
                    onClickAction = BookingEvent.OpenChauffeurForADay(
                        rideContext,
                        LongJourneyKey.HALF_DAY
                    ),
                    state = ConfirmationAction.State.NORMAL
                )
            }
            else -> when {
                // For a non-member the row appears only while the sheet is closed. It carries the
                // service's long-journey label as detail, and when the sheet is open the result is
                // null.
                !bottomSheetOpen -> ChauffeurForDayOptionState(
                    text = context.getString(R.string.chauffeur_for_a_day_option_default_rebranded),
                    detail = offer.service.features?.long_journey?.label_text,
                    onClickAction = MainScreenAction.OpenMembership(RideFlowStep.OptionsStep),
                    state = ConfirmationAction.State.DISABLED
                )
                else -> null
            }
        }
    }
}
