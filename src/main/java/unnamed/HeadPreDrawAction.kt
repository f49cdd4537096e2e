package unnamed

import android.view.View

// Written from its caller, FlightCard (DrawOnceListener.install(head, HeadPreDrawAction(head, 0, this))): the first
// commit's switch class over its case number, whose body is lost; case 0 is the only one its caller builds. A guess by
// use: once the card's head is laid out, the card clips to its outline (CardOutlineProvider), computed again for the
// card's laid-out size. The head is the view whose pre-draw runs it.
/** The action run once on a card head's first pre-draw pass. */
class HeadPreDrawAction(
    val head: View,
    private val case: Int,
    private val card: View,
) : Runnable {

    override fun run() {
        when (case) {
            0 -> {
                card.clipToOutline = true
                card.invalidateOutline()
            }
        }
    }
}
