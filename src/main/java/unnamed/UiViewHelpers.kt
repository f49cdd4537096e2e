package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/** dp to pixels against the view's display, truncated toward zero. */
fun dpToPx(dp: Int, view: View): Int = view.context.dpToPx(dp)

@ColorInt
fun colorOf(@ColorRes colorRes: Int, view: View): Int = ContextCompat.getColor(view.context, colorRes)

fun getDimensionPixelSize(@DimenRes dimen: Int, view: View): Int = dimenSize(dimen, view)

/** Clips the view's drawing to its outline (by default the background's shape). */
fun View.clipToOutline() {
    clipToOutline = true
}

fun Context.loadColorStateList(@ColorRes colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(this, colorRes)

/** View helpers that callers reach by this name with the view passed in. */
object ViewExtensions {
    /** dp to pixels against the view's display. */
    @JvmStatic
    fun toPixelSize(dp: Int, view: View): Int = dpToPx(dp, view)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes dimen: Int, view: View): Int = dimenSize(dimen, view)

    @JvmStatic
    @ColorInt
    fun getColorFromAttr(@ColorRes colorRes: Int, view: View): Int = unnamed.getColorFromAttr(colorRes, view)
}

/** The colour loaders under the name the components call them by. */
object ColorStateListLoader {
    @JvmStatic
    @ColorInt
    fun loadColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun textColor(context: Context, @ColorRes colorRes: Int): ColorStateList? = context.loadColorStateList(colorRes)

    @JvmStatic
    fun tint(context: Context, @ColorRes colorRes: Int): ColorStateList? = context.loadColorStateList(colorRes)
}

object StringUtils2 {
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

// Moved from ViewExtensions2.kt (the first commit's definition).
internal fun View.setBackgroundFromRes(@DrawableRes backgroundRes: Int, context: Context) {
    // A resource id of 0 means no drawable and clears the background.
    if (backgroundRes == 0x0) {
        background = null
    } else {
        // A state list is jumped to its current state so it shows without a transition animation.
        val drawable = getDrawable(context, backgroundRes)
        background = drawable
        (drawable as? StateListDrawable)?.jumpToCurrentState()
    }
}

/** Clips the view's drawing to the oval inscribed in its bounds. */
fun View.clipToOval() {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }
    clipToOutline = true
}

fun inflateStub(viewStub: ViewStub, @LayoutRes layout: Int): View = viewStub.inflateStub(layout)

/** Screen-size helpers under the name the Java widgets call them by. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = context.dpToPxFloat(dp)
}

/** The styleables of the design widgets, under the names their readers use. */
object Styleables {
    /** 0 subtitle, 1 title. */
    @JvmField val passengerBadge: IntArray = com.ixratia.wheely.R.styleable.PassengerBadge
    /** 0 size (baseline 1, big 2). */
    @JvmField val PaymentSystemWithNumberView: IntArray = com.ixratia.wheely.R.styleable.PaymentSystemWithNumberView
    /** 0 background layout (optional), 1 swipeable layout (required). */
    @JvmField val swipeContainer: IntArray = com.ixratia.wheely.R.styleable.SwipeContainerView
    /** 0 mode (small 1, medium 2, big 4). */
    @JvmField val PaymentMethodIconView: IntArray = com.ixratia.wheely.R.styleable.PaymentMethodIconView
    /** 0 price, 1 price before discount. */
    @JvmField val ServicePriceCell: IntArray = com.ixratia.wheely.R.styleable.ServicePriceCell
}

/** Input helpers under the name their callers use. */
object ViewHelpers {
    /** Focuses the view and opens the soft keyboard for it (callers run it on resume and on tap). */
    @JvmStatic
    fun installTouchListener(view: View) {
        view.requestFocus()
        view.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

object MathUtils {
    /**
     * [base] plus the share of [span] that is left of the way from [fraction] to [end]: with end 1
     * it runs from base + span at fraction 0 down to base at fraction 1.
     */
    @JvmStatic
    fun interpolate(end: Float, fraction: Float, span: Float, base: Float): Float = base + span * (end - fraction)
}

/** The styleables read under this name. */
object Styleable {
    /** 0 icon, 1 text. */
    @JvmField val OptionItem: IntArray = com.ixratia.wheely.R.styleable.OptionItem
}
