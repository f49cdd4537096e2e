/*
 * Turns a ServiceOffer into a ServiceTab for display, choosing the subtitle text and whether that
 * subtitle is highlighted.
 */
package unnamed

import android.content.Context
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.unavailableNoMembership
import com.ixratia.wheely.R

internal class ServiceItemFactory(val context: Context) {
    private val minTouchSize = context.dpToPx(56)
    private val smallPadding = context.dpToPx(8) *2
    private val tinyPadding = context.dpToPx(4) *2

    fun createServiceViewModel(offer: ServiceOffer, selected: String, disableSelection: Boolean, maxRequiredWidth: Int): ServiceTab {
        // The conditions are checked in order and the first match wins. Membership-only and label
        // restrictions give highlighted text, unavailability by time and prebook-only give plain
        // text, and otherwise the subtitle is the clamped ETA in minutes.
        val (subtitle, isSubtitleHighlighted) = when {
            offer.service.unavailableNoMembership() -> offer.unavailableMembersOnlyShortText(context) to true
            offer.service.isAvailableByLabels.not() -> offer.unavailableByLabelsShortText(context) to true
            offer.isUnavailable -> offer.unavailableByTimeShortText(context) to false
            offer.acceptsOnlyPrebookings() -> context.getString(R.string.service_tab_subtitle_prebook) to false
            else -> context.run { getString(R.string.date_utils_min, offer.getEtaInMinutesClamped().toString()) } to false
        }
        // A tab is selected only when selection is enabled and its service id equals the selected
        // id, so disabling selection clears it on every tab.
        return ServiceTab(
            stringId = offer.service.id,
            title = offer.service.title,
            subtitle = subtitle,
            isSelected = !disableSelection && offer.service.id == selected,
            isSubtitleHighlighted = isSubtitleHighlighted,
            maxRequiredWidth = maxRequiredWidth
        )
    }
}
