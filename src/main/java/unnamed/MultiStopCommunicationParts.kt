// Written from its caller, MultiStopCommunicationItem (the catalog's multi-stop note): its holder's contentView (GUESS:
// the row's own view, the layout has no other container) and onCommunicationClicked (GUESS: the note opens the
// multi-stop notice sheet, UiAction.ShowMultiStopsCommunication, whose Action4 sheet BottomSheetStackDelegate shows),
// and the note's LinkSpan (GUESS: the link part drawn as a link, underlined in the accent colour; the whole row takes the
// tap).
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View

/** The row the note's tap is set on. */
val MultiStopCommunicationViewHolder.contentView: View get() = view

/** The note tapped: the multi-stop notice sheet opens. */
fun MultiStopCommunicationViewHolder.onCommunicationClicked() {
    ActionDispatcher.dispatch(UiAction.ShowMultiStopsCommunication)
}

/** The note's link part, drawn as a link. */
class LinkSpan : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = true
        if (tp.linkColor != 0) tp.color = tp.linkColor
    }
}
