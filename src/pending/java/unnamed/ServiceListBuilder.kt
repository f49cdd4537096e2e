/*
 * Turns a set of service offers into cell view models for a service picker, in the set's iteration
 * order. For each offer it takes disabled state from membership and from label or time
 * availability, and selection from the given id. The status line comes from statusText. context
 * supplies the string resources used for that text.
 */
package unnamed

import android.content.Context
import com.ixratia.app.obj.ServiceMembership
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.wheely.R

class ServiceListBuilder(
    val context: Context,
    val helper: ServicePickerHelper?,
) {
    var listener: ServiceListListener? = null

    fun buildItems(
        selectedServiceId: String?,
        providerServices: Set<ServiceOffer>,
        date: TimeInstant?,
    ): ArrayList<ServiceCellViewModel> {
        // indexOfFirst yields -1 when selectedServiceId is null or absent, so no cell is selected.
        // A duplicate id selects only its first match.
        val selectedServicePos = providerServices.indexOfFirst { providerService ->
            providerService.service.id == selectedServiceId
        }
        return providerServices.mapIndexedTo(ArrayList(providerServices.size)) { position, providerService ->
            val service = providerService.service
            val title = service.title
            val isDisabled = (ServiceMembership.unavailableNoMembership(service)
                    || unavailableByLabelsOrTime(providerService))
            val statusText = statusText(providerService, date)
            val isSelected = (selectedServicePos == position)
            // The divider is hidden on the first cell and on the cell right after the selected
            // one. With the selection at 2, cells 0 and 3 hide it. With no selection (-1), only
            // cell 0 hides it.
            val isBottomDividerVisible =
                (position != 0 && position != selectedServicePos + 1)
            ServiceCellViewModel(
                isDisabled,
                isSelected,
                title,
                statusText,
                isBottomDividerVisible,
                service.id
            )
        }
    }

    fun statusText(providerService: ServiceOffer, date: TimeInstant?): String {
        // Checks run in priority order: membership, labels, time, prebooking-only, then ETA
        // minutes. An offer that fails several checks shows only the first reason.
        val formattedStatus: String = if (ServiceMembership.unavailableNoMembership(providerService.service)) {
            unavailableMembersOnlyShortText(providerService, context)
        } else if (!providerService.service.isAvailableByLabels) {
            unavailableByLabelsShortText(providerService, context)
        } else if (providerService.isUnavailable) {
            unavailableByTimeShortText(providerService, context)
        } else if (providerService.acceptsOnlyPrebookings()) {
            context.getString(
                R.string.service_picker_available_from, AvailabilityFormatter.formatAvailabilityText(
                    context,
                    providerService,
                    date
                )
            )
        } else {
            context.getString(
                R.string.date_utils_min,
                EtaMinutes.getEtaInMinutesClamped(providerService).toString()
            )
        }
        return formattedStatus
    }
}
