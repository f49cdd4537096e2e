// Written from its callers: LocationPickerActionHandler (PickerSource, SiteSelectorCommand,
// UiMessage, errorResult, isInZone; isInZone also from LocationPickerMiddleware, RideDateBinder,
// RideCatalogAction) and LocationSelection (MapSelectionMarker).
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/** Where UiAction.OpenPicker's picker hands its result back. */
sealed interface PickerSource {
    /** The house picker, opened for a favourite whose site is a street. */
    data class HousePickerSource(val pickerContext: FavoriteCatalogMappers) : PickerSource
}

/** Commands to the site selector. */
sealed interface SiteSelectorCommand : Action {
    /** Opens the site selector on a bookable origin, for the favourite picker pickerContext names. */
    data class OpenSiteSelector(
        val siteTarget: SearchOrigin,
        val searchType: SearchType,
        val pickerContext: FavoriteCatalogMappers,
    ) : SiteSelectorCommand
}

/** Marks the selection made on the map. */
interface MapSelectionMarker

/** A message for the user: the text only. */
data class UiMessage(val text: MessageText)

/** The message as the screens show it. */
fun ShowMessage(message: UiMessage): Action = ScreenAction.ShowMessage(Message3(message = message.text))

/** The message the screens show for an API error. */
fun errorResult(error: WheelyApiError): Action =
    ShowMessage(UiMessage(MessageText.Resource(ErrorMessageMapper.messageResource(error.type))))

/** Whether the origin's point lies in the zone of the snapping site found for it. */
fun SearchOrigin.isInZone(snappingSite: ZonedSnappingSite): Boolean =
    listOf<Zone>(snappingSite.zone).firstContainingPointOrNull(site.position) != null
