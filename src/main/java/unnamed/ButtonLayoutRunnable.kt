package unnamed

import android.text.Layout
import android.widget.LinearLayout

/**
 * Checks whether both button labels fit on a single line in half of the
 * layout's width; if either does not, the dialog's buttons are stacked.
 */
class ButtonLayoutRunnable(
    val layout: LinearLayout,
    val owner: PopupDialogView,
    val text: String,
    val secondaryText: String
) : Runnable {

    override fun run() {
        // Each button gets half the width left after the gap between them. For example, width 600
        // with margin 24 gives 288.
        val width = (layout.width - owner.buttonsMargin) / 2.0f
        val horizontalPadding = (owner.primaryButton.paddingEnd + owner.primaryButton.paddingStart).toFloat()
        // Calculate available width for text per button
        val maxTextWidth = (width - horizontalPadding - 1.0f).toInt()

        // If either label needs more than one line, the buttons are stacked. Nothing here ever
        // unstacks them.
        if (PopupDialogView.countLines(owner.primaryButton, text, maxTextWidth, Layout.Alignment.ALIGN_CENTER) > 1 ||
            PopupDialogView.countLines(owner.secondaryButton, secondaryText, maxTextWidth, Layout.Alignment.ALIGN_CENTER) > 1) {
            owner.stackButtonsVertically()
        }
    }
}
