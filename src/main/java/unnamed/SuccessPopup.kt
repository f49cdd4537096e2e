/*
 * Success popup with a checkmark icon and one line of text. Tapping the root view dismisses it.
 * show posts the close action on the main looper after two seconds, and dismiss clears that
 * pending post first.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.wheely.R

class SuccessPopup(
    message: Message3,
    parentGroup: ViewGroup,
) : PopupHolder(parentGroup, R.layout.wheely_success_popup, true) {

    val action: Action = SerializerProvider()

    val handler: Handler = Handler(Looper.getMainLooper())
    val dismissDelayMillis: Long = 2000L

    init {
        contentView.findViewById<ViewGroup>(R.id.root_view_group)
            .setOnClickListener { dismiss(true) }

        // Falls back from the title to the subtitle, then to the OK button string, so the text is
        // never null.
        val message = message.title(parentGroup.context)
            ?: message.subtitle(parentGroup.context)
            ?: parentGroup.context.getString(R.string.button_ok)

        contentView.findViewById<TextView>(R.id.success_popup_text).text = message

        val imageView = contentView.findViewById<ImageView>(R.id.success_popup_icon)
        imageView.setImageResource(R.drawable.ic_checkmark_circle_filled_l)
        imageView.imageTintList = imageView.context.getColorStateList(R.color.emphasised_text_base)
    }

    override val animationStyle: Int = R.style.popup_window_success_animation

    override fun dismiss(animated: Boolean) {
        // Clears every pending post on this handler, and the only one is the auto-close action, so
        // a closed popup sends no later close action.
        handler.removeCallbacksAndMessages(null)
        super.dismiss(animated)
    }

    override fun show(animated: Boolean) {
        // Always shows with animation, whatever the animated argument is.
        super.show(true)
        // Posted on the main looper after dismissDelayMillis. Dismissing earlier cancels it. It sends the popup's
        // close action (DispatchTask3's default case, pending, which names it popupState; written inline here).
        handler.postDelayed({ ActionDispatcher.dispatch(action) }, dismissDelayMillis)
    }
}
