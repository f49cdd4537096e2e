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
        override fun invoke(p1: View, p2: WindowInsetsCompat, p3: InitialPadding, p4: InitialMargin): WindowInsetsCompat {
            val types = WindowInsetsCompat.Type.systemBars() or if (ime) WindowInsetsCompat.Type.ime() else 0
            val bars = p2.getInsets(types)
            p1.setPadding(p3.left, p3.top + if (top) bars.top else 0, p3.right, p3.bottom + if (bottom) bars.bottom else 0)
            return p2
        }
    })
}

/** Moves view below the status bar by its top margin. */
fun applyInsetsMargins(view: View, top: Boolean) {
    view.setInsetsListener(object : Function4<View, WindowInsetsCompat, InitialPadding, InitialMargin, WindowInsetsCompat> {
        override fun invoke(p1: View, p2: WindowInsetsCompat, p3: InitialPadding, p4: InitialMargin): WindowInsetsCompat {
            val params = p1.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.topMargin = p4.top + if (top) p2.getInsets(WindowInsetsCompat.Type.systemBars()).top else 0
                p1.layoutParams = params
            }
            return p2
        }
    })
}

/** Pads a list by the system bars at the bottom; its rows scroll under the padding (a guess by its name). */
fun RecyclerView.applyInsetsToList() {
    clipToPadding = false
    applyInsets(this, false, true, false)
}
