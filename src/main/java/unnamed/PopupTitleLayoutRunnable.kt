/*
 * Deferred form of PopupDialogView.setTitleAdaptive, choosing title or message view once a size
 * exists.
 */
package unnamed

import android.text.Layout
import android.view.View

class PopupTitleLayoutRunnable(
  val view: View,
  val popup: PopupDialogView,
  val title: String,
) : Runnable {
  override fun run() {
    // Width comes from the view passed in, while the paint comes from the popup's title view.
    val width = view.width
    view.height
    val lineCount =
      PopupDialogView.countLines(popup.titleView, title, width, Layout.Alignment.ALIGN_NORMAL)
    if (lineCount > 2) {
      popup.titleView.visibility = View.GONE
      popup.messageView.text = title
    } else {
      popup.titleView.text = title
      ViewExtensions2.setMargins2(popup.titleView, 0, 0, 0, 0)
      popup.messageView.visibility = View.GONE
    }
  }
}
