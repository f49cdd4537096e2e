package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

// Written from its caller, FlightCard (its outline); a guess by name: the card's full size with the app's 8dp
// rounded corners (the corner radius of its other cards and sheets, dimens.xml).
/** The outline of a card: its whole size with rounded corners. */
class CardOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = 8 * view.resources.displayMetrics.density
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
