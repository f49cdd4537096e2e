/*
 * Chat message view holder that finds the credits amount text inside its cell once, at
 * construction, for binding code to reuse.
 */
package unnamed

import android.view.View
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.widget.WheelyTextView
import com.ixratia.wheely.R

class CreditsAmountViewHolder(view: View) : ChatMessageViewHolder(view) {
    val creditsAmountTextView: WheelyTextView

    init {
        val cell = view.findViewById<Cell>(R.id.credits_amount_cell)
        creditsAmountTextView = cell.findViewById(R.id.trail_credits_amount_text_view)
    }
}
