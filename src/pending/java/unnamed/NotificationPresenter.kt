/*
 * Shows queued notifications one at a time in a swipe-dismiss layout. showNext removes an item
 * from the queue and builds a chat or toast holder for it. It records that holder as current, adds
 * its view, and then animates it at once or defers that work. onShowEnd posts a hide on the main
 * thread after displayDuration. onShowStart drops the current holder, cancels any pending hide and
 * shows the next item.
 */
package unnamed

// Waits: the first commit's activity shows its in-app banners with ToastNotificationStack (written), which now shows the
// chat banner (ChatNotificationViewModel, sent by the built ChatNotificationReducer) as this presenter's chat branch
// does; nothing builds this presenter (its Hashing constructor argument is in no file). Its SwipeDismissHolder,
// ImageLoaderHolder2, SwipeDismissViewHolder (pending, on names in no file), ToastNotificationState, Switchable and
// NotificationClickListener are in no file (ChatNotificationState is ChatNotificationViewModel).

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.commons.ui.SwipeDismissFrameLayout
import com.ixratia.wheely.R
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class NotificationPresenter(
    jc: Hashing,
    private val layout: SwipeDismissFrameLayout
) : SwipeDismissHolder.SwipeDismissCallback {
    /**
     * Filled by callers. showNext takes from its last index, and an empty list leaves showNext
     * doing nothing.
     */
    val queue: MutableList<Switchable> = ArrayList()
    /**
     * The holder on screen. showNext sets it, onShowStart clears it, and onShowEnd schedules a
     * hide only while it is non-null.
     */
    private var current: SwipeDismissHolder<*>? = null
    /**
     * Bound to the main looper, so the delayed hideAnimated runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val displayDuration: Duration


    override fun onShowStart() {
        current = null
        // A null token removes every pending callback, so a hide scheduled for the previous holder
        // cannot fire after the next one is shown.
        handler.removeCallbacksAndMessages(null)
        showNext()
    }

    override fun onShowEnd() {
        val viewModel = current
        if (viewModel != null) {
            // Captures the holder at call time, so the hide hits that holder even if current
            // changes meanwhile. With the init value the delay is 4000 ms.
            handler.postDelayed({ viewModel.hideAnimated() }, displayDuration.inWholeMilliseconds)
        }
    }

    fun showNext() {
        // With an empty queue nothing is shown and current is left unchanged.
        if (queue.isEmpty()) {
            return
        }

        // Most recently queued notification is shown first
        val viewModel = queue.removeAt(queue.lastIndex)

        val holder: SwipeDismissHolder<*>

        if (viewModel is ChatNotificationViewModel) {
            val h = ImageLoaderHolder2(
                viewModel,
                layout,
                R.layout.item_chat_notification
            )
            val imageLoaderDelegate = ImageLoaderHolder2.Injection<ImageLoader>(SerializableTypeRegistry)

            h.view.run {
                val title = findViewById<TextView>(R.id.chat_notification_driver_name)
                val avatar = findViewById<ImageView>(R.id.chat_notification_driver_photo)
                val message = findViewById<TextView>(R.id.chat_notification_message)

                ViewExtensions2.clipToOutline(avatar)
                title.text = viewModel.driverName

                val imageLoader = imageLoaderDelegate.getValue(h, ImageLoaderHolder2::imageLoader)
                // The chauffeur placeholder is set on the request before ImageRequests.into binds
                // it to the avatar view.
                val request = imageLoader.load(null, viewModel.driverPhoto)
                request.placeholder = R.drawable.chauffeur_placeholder
                ImageRequests.into(request, avatar)

                message.text = viewModel.message

                // A tap on the chat banner hands the view model and this holder to
                // NotificationClickListener.
                setOnClickListener(NotificationClickListener(viewModel, 0, h))
            }

            holder = h
        } else if (viewModel is ToastNotificationState) {
            val h = SwipeDismissViewHolder(
                viewModel,
                layout,
                R.layout.item_simple_toast_notification
            )

            h.view.run {
                val message = findViewById<TextView>(R.id.toast_notification_message)
                val icon = findViewById<ImageView>(R.id.toast_notification_icon)

                setOnTouchListener(TouchReleaseListener(h))

                val context = message.context

                // Explicit message text wins. Otherwise a non-zero resId is resolved, with
                // formattedArgs when present: resId R.string.x with args ["5"] calls getString(id,
                // "5"). A null or zero resId leaves the text null.
                val messageText = viewModel.content.message ?: viewModel.content.resId?.let { id ->
                    if (id != 0) {
                        viewModel.content.formattedArgs?.let {
                            context.getString(id, *it.toTypedArray())
                        } ?: context.getString(id)
                    } else null
                }

                message.text = messageText

                // Without iconRes the icon keeps the layout's own visibility. With one, it is
                // clipped to its outline, made visible and given the drawable.
                viewModel.iconRes?.let { resId ->
                    ViewExtensions2.clipToOutline(icon)
                    icon.visibility = View.VISIBLE
                    icon.setImageDrawable(ColorStateListLoader.getDrawable(this.context, resId))
                }
            }

            holder = h
        } else {
            // The item has already been removed from the queue at this point, so an unknown type
            // is dropped as this exception is thrown.
            throw IllegalStateException("Wrong notification view model type")
        }

        // Set before the view is shown so that an onShowEnd reached below finds a holder to
        // schedule the hide for.
        current = holder

        // Registers this presenter as a listener on the holder.
        holder.listenerHolder.register(this)

        holder.layout.run {
            setOnDismiss(ActionHandler6(7, holder))
            addView(holder.view)

            val view: View = holder.view

            // When neither dimension is positive the view has not been measured yet, so the work
            // goes through DrawOnceListener with DeferredAction6. A 0×0 view is deferred, while a
            // 0×48 view animates at once.
            if (view.width <= 0 && view.height <= 0) {
                val callback = DeferredAction6(view, 0, holder)
                DrawOnceListener.install(view, callback)
            } else {
                SwipeDismissHolder.animateOut(holder)
            }
        }

        // Runs after every shown notification. If the holder's callback is this presenter, this
        // schedules its hide.
        holder.listeners.callback.onShowEnd()
    }

    init {
        // Each notification stays 4000 ms after onShowEnd before hideAnimated runs.
        displayDuration = 4000.toDuration(DurationUnit.MILLISECONDS)
    }
}
