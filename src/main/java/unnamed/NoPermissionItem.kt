/*
 * Renders a list row saying contact access is missing, ending in a tappable action whose text and
 * span depend on the contact status. createViewHolder supplies the holder type that bind later
 * casts back to. bind runs the base binding first, then hands the holder's text view to
 * bindTextView, which sets link handling and colour and builds the styled text.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.ixratia.wheely.R

// The passenger picker's row for a missing contacts permission. Joins: ColorStateListLoader.load is its textColor; the
// SpannableBuilder's builder.append is its append.
internal class NoPermissionItem(
  private val contactStatus: ContactStatus,
  id: Long,
) : ViewItem<ChatMessageViewHolder>(id) {
  override val layoutId: Int
    get() = R.layout.item_passenger_picker_no_permission

  override fun createViewHolder(view: View): ChatMessageViewHolder {
    return PassengerPickerNoPermissionViewHolder(view)
  }

  override fun bind(holder: ChatMessageViewHolder, payloads: ((ViewItem<*>, View) -> Any?)?) {
    // Throws ClassCastException unless the holder came from createViewHolder above.
    val vh = holder as PassengerPickerNoPermissionViewHolder
    super.bind(vh, payloads)
    bindTextView(vh.noPermissionText)
  }

  private fun bindTextView(textView: TextView) {
    val resources = textView.resources

    // LinkMovementMethod routes taps inside the text to its clickable spans; without it the action
    // text would show but not respond.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.setLinkTextColor(ColorStateListLoader.textColor(textView.context, R.color.grey_500))

    val spannableText = SpannableBuilder().apply {
      append(resources.getText(R.string.passenger_picker_no_permission_prefix))
      append("\n")

      // Each status wraps only its action string between pushSpan and popSpan, so the prefix and
      // the line break stay plain text.
      when (contactStatus) {
        ContactStatus.CONTACT_PERMISSION_REQUIRED -> {
          pushSpan(RequestPermissionClickSpan())
          append(textView.context.getString(R.string.passenger_picker_no_permission_request))
          popSpan()
        }
        ContactStatus.OPEN_SETTINGS_REQUIRED -> {
          pushSpan(OpenSettingsClickSpan())
          append(textView.context.getString(R.string.passenger_picker_no_permission_settings))
          popSpan()
        }
        // error throws IllegalStateException, so this item must only be built for the two
        // missing-permission statuses.
        ContactStatus.CONTACT_ADDED -> error("Impossible branch for NoContactPermissionItem")
      }
    }.build()

    textView.text = spannableText
  }
}
