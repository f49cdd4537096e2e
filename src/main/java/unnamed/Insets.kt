package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

// Written from their callers (OnboardingScreen, CheckoutVerificationActivity, SelectFlightView's list): no file of the
// first commit holds them.

/**
 * Pads view by the system bars at the top and/or bottom; with ime the bottom takes the keyboard
 * too, so a bottom button stays above it.
 */
fun applyInsets(view: View, top: Boolean, bottom: Boolean, ime: Boolean) {
    view.setInsetsListener(object : Function4<View, WindowInsetsCompat, InitialPadding, InitialMargin, WindowInsetsCompat> {
        override fun invoke(target: View, insets: WindowInsetsCompat, padding: InitialPadding, margin: InitialMargin): WindowInsetsCompat {
            val types = WindowInsetsCompat.Type.systemBars() or if (ime) WindowInsetsCompat.Type.ime() else 0
            val bars = insets.getInsets(types)
            target.setPadding(padding.left, padding.top + if (top) bars.top else 0, padding.right, padding.bottom + if (bottom) bars.bottom else 0)
            return insets
        }
    })
}

/** Moves view below the status bar by its top margin. */
fun applyInsetsMargins(view: View, top: Boolean) {
    view.setInsetsListener(object : Function4<View, WindowInsetsCompat, InitialPadding, InitialMargin, WindowInsetsCompat> {
        override fun invoke(target: View, insets: WindowInsetsCompat, padding: InitialPadding, margin: InitialMargin): WindowInsetsCompat {
            val params = target.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.topMargin = margin.top + if (top) insets.getInsets(WindowInsetsCompat.Type.systemBars()).top else 0
                target.layoutParams = params
            }
            return insets
        }
    })
}

/** Pads a list by the system bars at the bottom; its rows scroll under the padding (a guess by its name). */
fun RecyclerView.applyInsetsToList() {
    clipToPadding = false
    applyInsets(this, false, true, false)
}
