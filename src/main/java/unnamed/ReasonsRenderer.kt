/*
 * Rebuilds the reasons list from a state: it clears the container, inflates one row per reason,
 * and adds the rows in list order.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.TextView
import com.ixratia.wheely.R

class ReasonsRenderer(private val view: CancellationReasonsView) : (ScreenState5.CancellationReasons) -> Unit {

    override fun invoke(state: ScreenState5.CancellationReasons) {
        with(view.reasonsLayout) {
            // Clearing first keeps a re-emitted state from appending duplicate rows.
            removeAllViews()
            state.reasons.map {
                // Passing the parent with attachToRoot false gives each row the container's layout
                // params without adding it. The forEach below adds it.
                LayoutInflater.from(context).inflate(R.layout.item_cancellation_reason, this, false).apply {
                    // Each row's listener captures the state's order id together with its own
                    // reason.
                    setOnClickListener(ReasonListener(view, state.orderId, it))
                    findViewById<TextView>(R.id.item_cancellation_reason_title).text = it.display_text
                }
            }.forEach {
                addView(it)
            }
        }
    }
}
