/*
 * Shows a title and a flow of tappable reason chips for a rating popover, with a progress view
 * shown while no reasons are loaded. renderReasons is the only entry point for content. It reuses
 * existing chip views, refreshes selection on every call, and rebinds text and click handlers only
 * when the list changes. A tap does not toggle the chip itself. It reports through
 * onReasonSelected or onReasonUnselected, and selection changes on screen only when renderReasons
 * is called again with a new selected set.
 */
package com.ixratia.app.architecture.screens.home.rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children

import com.ixratia.app.ui.widget.FlowLayout
import com.ixratia.wheely.R

import unnamed.RatingReason
import unnamed.dpToPxFloat
import unnamed.inflateInto

class RatePopoverReasonsView(ctx: Context, attrs: AttributeSet?) :
    FrameLayout(ctx, attrs, 0) {

    private val titleView: TextView
    private val progressView: View
    private val reasonsContainer: FlowLayout

    private val chipLayoutParams = FlowLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
        marginStart = context.dpToPxFloat(4f).toInt()
        marginEnd = marginStart
        bottomMargin = context.dpToPxFloat(8f).toInt()
    }

    private var reasons: List<RatingReason> = emptyList()

    var onReasonSelected: OnReasonSelected? = null
    var onReasonUnselected: OnReasonSelected? = null

    init {
        inflateInto(R.layout.view_rate_rating_reasons)

        titleView = findViewById(R.id.rate_popover_reasons_title)
        progressView = findViewById(R.id.rate_popover_progress)
        reasonsContainer = findViewById(R.id.rate_popover_reasons_container)

        // Used only in the layout editor preview: it fills in sample reasons with two preselected.
        if (isInEditMode) {
            val reasons = listOf(
                RatingReason("1", "Driver's manners"),
                RatingReason("2", "Navigation"),
                RatingReason("3", "Car condition"),
                RatingReason("4", "Smell in the salon"),
                RatingReason("5", "Driving"),
                RatingReason("6", "Other")
            )
            renderReasons(reasons, setOf(reasons[1], reasons[3]))
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Grows or shrinks the chip count to match the new list, assuming the container holds one chip
     * per previously rendered reason. Example: with 6 old reasons and 4 new ones, it removes the
     * first 2 chips, and the 4 left are then rebound by index.
     */
    fun renderReasons(reasons: List<RatingReason>, selectedReasons: Set<RatingReason>) {
        if (this.reasons.count() > reasons.count()) {
            reasonsContainer.removeViews(0, this.reasons.count() - reasons.count())
        } else if (this.reasons.count() < reasons.count()) {
            (this.reasons.count() until reasons.count()).forEach {
                val view = inflate(context, R.layout.item_picker_chip, null)
                view.layoutParams = chipLayoutParams
                reasonsContainer.addView(view)
            }
        }

        // List equality compares elements, so an equal list only refreshes selection and keeps the
        // existing text and listeners.
        val reasonsAreTheSame = this.reasons == reasons
        reasonsContainer.children.forEachIndexed { i, view ->
            val reason = reasons[i]
            view.isSelected = selectedReasons.contains(reason)
            if (!reasonsAreTheSame) {
                (view as TextView).text = reason.display_text
                view.setOnClickListener {
                    if (it.isSelected) onReasonUnselected?.invoke(reason)
                    else onReasonSelected?.invoke(reason)
                }
            }
        }
        this.reasons = reasons
        progressView.visibility = if (reasons.isEmpty()) View.VISIBLE else View.GONE
    }
}

typealias OnReasonSelected = (RatingReason) -> Unit
