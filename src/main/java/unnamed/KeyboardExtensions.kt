package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Hides the soft keyboard opened for this view's window.
 */
fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The drawable of a resource, themed by this context; null when it cannot be loaded.
 */
fun Context.loadDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/** Hides the soft keyboard opened for this activity's window. */
fun android.app.Activity.hideKeyboardIn() = (currentFocus ?: window.decorView).hideKeyboard()
