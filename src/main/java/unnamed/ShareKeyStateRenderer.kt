/*
 * Turns the share key sheet state into a view state, then applies it to the sheet's views. Each
 * transfer status maps to one content kind (message, hidden or details) and one button style. The
 * content decides which views show and what text they get, and details also trigger map drawing in
 * the sheet's coroutine scope.
 */
package unnamed

import android.view.View
import com.ixratia.app.design.PAAButton
import kotlinx.coroutines.launch

class ShareKeyStateRenderer(
    private val sheet: ShareKeyBottomSheet
) : (SupportBottomSheetState.ShareKey) -> Unit {

    override fun invoke(state: SupportBottomSheetState.ShareKey) {
        val context = sheet.presenter.context
        val status = state.status
        // Only ReadyToSendKey enables the allow button. SendingKey keeps the details on screen but
        // shows the button in progress.
        val viewState = when (status) {
            is TransferState.Error -> ShareKeyViewState(
                ShareKeyViewState.Content.Message(status.message.toConcatMessage(context, "")),
                ShareKeyViewState.ButtonState.DISABLED
            )
            // There are no details or message yet, so the sheet shows only the progress view.
            TransferState.Initial, TransferState.ReceivingDetails, TransferState.ReceivingTrack -> ShareKeyViewState(
                ShareKeyViewState.Content.Hidden,
                ShareKeyViewState.ButtonState.DISABLED
            )
            // A null date gives an empty title, and a null track gives an empty list.
            TransferState.ReadyToSendKey -> ShareKeyViewState(
                ShareKeyViewState.Content.Details(
                    state.date?.let { DateFormatting.formatDateWithYearIfNeeded(context, it) } ?: "",
                    requireNotNull(state.pickup),
                    state.dropoff,
                    state.track ?: emptyList()
                ),
                ShareKeyViewState.ButtonState.ENABLED
            )
            // ReadyToSendKey and SendingKey both require the pickup. A null pickup throws
            // IllegalArgumentException.
            TransferState.SendingKey -> ShareKeyViewState(
                ShareKeyViewState.Content.Details(
                    state.date?.let { DateFormatting.formatDateWithYearIfNeeded(context, it) } ?: "",
                    requireNotNull(state.pickup),
                    state.dropoff,
                    state.track ?: emptyList()
                ),
                ShareKeyViewState.ButtonState.PROGRESS
            )
        }

        // Content is a single subtype, so at most one of details and messageText is non-null.
        val details = viewState.content as? ShareKeyViewState.Content.Details

        // The date cell and map use INVISIBLE and keep their space, while the message view below
        // uses GONE.
        val dateCellVisibility = if (details != null) View.VISIBLE else View.INVISIBLE
        sheet.dateCell.visibility = dateCellVisibility

        sheet.mapView.visibility = if (details != null) View.VISIBLE else View.INVISIBLE
        if (details != null) {
            // Reset on every details render, so each redraw starts from a transparent map.
            sheet.mapView.alpha = 0f
        }

        val messageText = viewState.content as? ShareKeyViewState.Content.Message
        sheet.messageView.visibility = if (messageText != null) View.VISIBLE else View.GONE

        // Progress shows only for Hidden content, that is Initial, ReceivingDetails or ReceivingTrack.
        sheet.progressView.visibility = if (viewState.content == ShareKeyViewState.Content.Hidden) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (details != null) {
            sheet.dateCell.title = details.title
            // The route is drawn on the map, which then fades in (CompositeInvoker case 4).
            sheet.scope.launch {
                MapViewUtils.safelyInvokeMap(sheet.mapView) { CompositeInvoker(sheet, 4, viewState).invoke(this) }
            }
        } else if (messageText != null) {
            sheet.messageView.text = messageText.text
        }

        when (viewState.buttonState) {
            ShareKeyViewState.ButtonState.ENABLED -> sheet.allowButton.setButtonStyle(PAAButton.ButtonStyle.NORMAL)
            ShareKeyViewState.ButtonState.DISABLED -> sheet.allowButton.setButtonStyle(PAAButton.ButtonStyle.DISABLED_NORMAL)
            ShareKeyViewState.ButtonState.PROGRESS -> sheet.allowButton.setButtonStyle(PAAButton.ButtonStyle.PROGRESS)
        }
    }
}
