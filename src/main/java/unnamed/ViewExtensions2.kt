/*
 * Extension helpers for Android views. They cover alpha fades run by the view's property animator,
 * dp and resource lookups through the view's context, layout-parameter edits that request a new
 * layout, and outline clipping. They also build a clickable span from two string resources and
 * install focus, key, touch and RecyclerView scroll listeners. fadeIn and fadeOut both route
 * through fade, and the constants at the end supply fade's default delay and duration.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.coreandroid.ui.ReduxEditText
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Cancels any running view animation first, so a new fade replaces an old one instead of queueing
 * behind it. The listener gets the same target alpha, 1 or 0.
 */
fun View.fade(
    visible: Boolean,
    duration: Duration = DEFAULT_DURATION,
    delay: Duration = ZERO_INT.milliseconds
) = animate()
    .apply {
        cancel()
        alpha(if (visible) 1f else 0f)
        // Durations are cut to whole milliseconds; the delay defaults to none and the length to
        // DEFAULT_DURATION.
        startDelay = delay.inWholeMilliseconds
        this.duration = duration.inWholeMilliseconds
        setListener(FadeVisibilityListener(this@fade, if (visible) 1f else 0f))
    }.start()

fun View.fadeIn(delay: Duration = ZERO_INT.milliseconds) =
    fade(true, DEFAULT_DURATION, delay)

/** fadeIn with no delay, for Java callers (the Duration overload's JVM name is mangled). */
fun View.fadeIn() = fadeIn(ZERO_INT.milliseconds)

fun View.fadeOut() =
    fade(false)

fun View.dpToPxFloat(dp: Float): Float = context.dpToPxFloat(dp)
/**
 * Truncates toward zero: 1.5 dp at density 2.75 is 4.125 and gives 4.
 */
fun View.dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()
fun View.getPixelSize(@DimenRes dimenId: Int): Int = dimenSize(dimenId, this)
fun View.getDimensionPixelSize(@DimenRes dimenId: Int): Int = getDimensionPixelSize(dimenId, this)
fun View.getStringRes(@StringRes resId: Int): String = context.getString(resId)
fun View.getStringRes(@StringRes resId: Int, vararg formatArgs: Any): String =
    context.getString(resId, *formatArgs)

@ColorInt
internal fun View.getColorFromAttr(@AttrRes attr: Int): Int = getColorFromAttr(attr, this)

@SuppressLint("ClickableViewAccessibility")
fun View.consumeTouch() = setOnTouchListener(ConsumeTouchListener())

fun RecyclerView.hideKeyboardOnScroll(activity: Activity) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acts only when a drag starts while the soft keyboard shows in the root insets.
                // Null insets, as on a detached view, count as hidden.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && ViewCompat.getRootWindowInsets(this@hideKeyboardOnScroll)?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
                    activity.hideKeyboardIn()
                }
            }
        }
    )
}

/**
 * Sides not passed are set to 0, not kept. The cast throws unless the view's layout params are
 * MarginLayoutParams.
 */
internal fun View.setMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(left, top, right, bottom)
    requestLayout()
}

internal fun View.setWidth(@Px width: Int) {
    layoutParams.width = width
    requestLayout()
}

// Keeps the current top and bottom margins.
internal fun View.setHorizontalMargins(leftMargin: Int, rightMargin: Int) =
    setMargins(
        leftMargin,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        rightMargin,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )

internal fun ReduxEditText.setOnFocusChangeCallback(callback: (View, Boolean) -> Unit) {
    setOnFocusChangeListener(FocusChangeCallbackListener(callback))
}

fun View.clipToRoundedCorners() {
    // Clips to the outline of the view's background drawable, so any rounding comes from the
    // background.
    outlineProvider = ViewOutlineProvider.BACKGROUND
    clipToOutline = true
}

fun View.clipToRoundedCorners(radius: Float) {
    outlineProvider = RoundedOutlineProvider(radius)
    clipToOutline = true
}

fun View.clipToRoundedRect(radius: Float) {
    outlineProvider = RoundOutlineProvider(radius)
    clipToOutline = true
}

fun View.createClickableSpan(@StringRes stringRes: Int, @StringRes spannableRes: Int, callback: () -> Unit): SpannableString {
    val spannableString: String = getStringRes(spannableRes)
    val string: String = getStringRes(stringRes, spannableString)
    // The span covers the first occurrence of the inserted text. For example, format Accept %1$s
    // with terms gives Accept terms, start 7, end 12. The format must contain its argument, since
    // -1 makes setSpan throw. Text typed at the span's start joins it; text typed at its end does
    // not.
    val startIndex: Int = string.indexOf(spannableString, ZERO_INT)
    val endIndex: Int = startIndex + spannableString.length
    return SpannableString(string).apply {
        setSpan(ClickableCallbackSpan(callback), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

fun View.setOnKeyAction(onKeyAction: () -> Boolean) =
    setOnKeyListener(BackPressKeyListener(onKeyAction))

internal const val ZERO_INT = 0
internal val DEFAULT_DURATION = 200.milliseconds
