// Written from its caller, ClickListener2 (a snackbar's action: the view lifted over the snackbar goes back down):
// whether a bottom-margin animation of a view kept clear of the snackbar runs, and the holder of that view.
// Guess: `animating` is set while the lifted view's margin animates, and cleared when it goes back.
package unnamed

import android.view.View

object KeyboardInsets {
    @JvmStatic
    var animating: Boolean = false

    /** The view kept clear of the snackbar. */
    class Holder(val view: View)
}
