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
        // Only Ready enables the allow button. Allowing keeps the details on screen but shows the
        // button in progress.
        val viewState = when (status) {
            is ShareKeyStatus.Failed -> ShareKeyViewState(
                ShareKeyViewState.Content.Message(status.error.toConcatMessage(context, "")),
                ShareKeyViewState.ButtonState.DISABLED
            )
            // These three statuses show only the progress view, with no content.
            ShareKeyStatus.Idle, ShareKeyStatus.Loading, ShareKeyStatus.Completed -> ShareKeyViewState(
                ShareKeyViewState.Content.Hidden,
                ShareKeyViewState.ButtonState.DISABLED
            )
            is ShareKeyStatus.Ready -> ShareKeyViewState(
                ShareKeyViewState.Content.Details(
                    state.date?.let { formatDate(context, it) } ?: "",
                    requireNotNull(state.origin),
                    state.location,
                    state.stops ?: emptyList()
                ),
                ShareKeyViewState.ButtonState.ENABLED
            )
            // Ready and Allowing both require origin. A null origin throws
            // IllegalArgumentException.
            ShareKeyStatus.Allowing -> ShareKeyViewState(
                ShareKeyViewState.Content.Details(
                    state.date?.let { formatDate(context, it) } ?: "",
                    requireNotNull(state.origin),
                    state.location,
                    state.stops ?: emptyList()
                ),
                ShareKeyViewState.ButtonState.PROGRESS
            )
        }

        val details = viewState.content as? ShareKeyViewState.Content.Details

        // INVISIBLE keeps the cell's layout space. Message and progress use GONE instead.
        val dateCellVisibility = if (details != null) View.VISIBLE else View.INVISIBLE
        sheet.dateCell.visibility = dateCellVisibility

        sheet.mapView.visibility = if (details != null) View.VISIBLE else View.INVISIBLE
        if (details != null) {
            // Every render that has details resets alpha to 0 and fades back in, so the fade
            // replays each time.
            sheet.mapView.alpha = 0f
        }

        val messageText = viewState.content as? ShareKeyViewState.Content.Message
        sheet.messageView.visibility = if (messageText != null) View.VISIBLE else View.GONE

        // Progress shows only for Hidden content, that is Idle, Loading or Completed.
        sheet.progressView.visibility = if (viewState.content == ShareKeyViewState.Content.Hidden) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (details != null) {
            sheet.dateCell.setTitle(details.title)
            sheet.scope.launch {
                sheet.mapView.animate().alpha(1f).start()
            }
        } else if (messageText != null) {
            // Message text is set only for a Message. A Message never has details, so this branch
            // never runs alongside the date cell.
            sheet.messageView.text = messageText.text
        }

        when (viewState.buttonState) {
            ShareKeyViewState.ButtonState.ENABLED -> sheet.allowButton.buttonStyle = PAAButton.Style.NORMAL
            ShareKeyViewState.ButtonState.DISABLED -> sheet.allowButton.buttonStyle = PAAButton.Style.DISABLED_NORMAL
            ShareKeyViewState.ButtonState.PROGRESS -> sheet.allowButton.buttonStyle = PAAButton.Style.PROGRESS
        }
    }
}
