package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.commons.ui.SwipeDismissFrameLayout
import com.ixratia.wheely.R

/**
 * Shows the queued toasts one after another in the activity's toast area. A toast goes away after
 * its duration or when swiped off, and then the next one is shown. A chat banner
 * (ChatNotificationViewModel) shows the driver's name, photo and message, as the pending
 * NotificationPresenter's chat branch does; tapped, it opens the ride's chat (ClickHandler8 case 0).
 */
class ToastNotificationStack(private val scheduler: ToastScheduler, private val view: SwipeDismissFrameLayout) {
    val queue = ArrayDeque<ToastNotification>()
    var current: ToastNotification? = null
    private val hideCurrent = Runnable { hide() }
    private val imageLoader by ImageLoaderDelegate(SerializableTypeRegistry)

    init {
        view.onDismiss = { hide() }
    }

    fun showNext() {
        val toast = queue.removeFirstOrNull() ?: return
        current = toast
        view.removeAllViews()
        view.addView(
            if (toast is ChatNotificationViewModel) chatBanner(toast) else TextView(view.context).apply { text = toast.message },
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP),
        )
        view.visibility = View.VISIBLE
        scheduler.schedule(toast.durationMillis, hideCurrent)
    }

    private fun chatBanner(viewModel: ChatNotificationViewModel): View =
        LayoutInflater.from(view.context).inflate(R.layout.item_chat_notification, view, false).apply {
            findViewById<TextView>(R.id.chat_notification_driver_name).text = viewModel.driverName
            val request = imageLoader.load(null, viewModel.driverPhoto)
            request.placeholder = R.drawable.chauffeur_placeholder
            request.into(findViewById<ImageView>(R.id.chat_notification_driver_photo))
            findViewById<TextView>(R.id.chat_notification_message).text = viewModel.message
            setOnClickListener {
                ActionDispatcher.dispatch(HomeEvent.OpenChat(viewModel.orderId))
                hide()
            }
        }

    private fun hide() {
        scheduler.cancel(hideCurrent)
        view.removeAllViews()
        current = null
        showNext()
    }
}
