/*
 * Renders a list of rating reasons as toggleable chips in a FlowLayout and tracks which ones are
 * selected. setReasons rebuilds the chips and clears the selection. A chip click flips its
 * selected state, updates the selected set and fires the matching callback. updateSelectedReasons
 * then finds each chip by its list index, so the chips must have been built by setReasons first.
 */
package com.ixratia.app.ui.order.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ixratia.app.ui.widget.FlowLayout
import com.ixratia.wheely.R
import unnamed.RatingReason
import unnamed.bindView
import unnamed.dpToPx
import unnamed.inflateLayout

class RatePopoverReasonsView(ctx: Context, set: AttributeSet?) : FrameLayout(ctx, set, 0) {

    /**
     * Called after the chip's selected state and selectedReasons have both been updated; while
     * null, clicks still toggle the chip but nobody is told.
     */
    var onSelectReasonClicked: ((RatingReason) -> Unit)? = null
    var onUnselectReasonClicked: ((RatingReason) -> Unit)? = null

    /**
     * Holds the current selection; each chip's isSelected is kept in step with membership here.
     */
    private val selectedReasons = HashSet<RatingReason>()
    private val titleView: TextView by bindView(R.id.rate_popover_reasons_title)
    private val progress: View by bindView(R.id.rate_popover_progress)
    private val reasonsContainer: FlowLayout by bindView(R.id.rate_popover_reasons_container)
    /**
     * The order of this list equals the child order in reasonsContainer, which
     * updateSelectedReasons relies on to pair a reason with its chip.
     */
    private var reasons: List<RatingReason> = emptyList()

    init {
        inflateLayout(R.layout.view_rate_rating_reasons)

        // Sample data for the layout preview
        if (isInEditMode) {
            val reasons = arrayOf(
                    RatingReason("1", "Driver's manners"),
                    RatingReason("2", "Navigation"),
                    RatingReason("3", "Car condition"),
                    RatingReason("4", "Smell in the salon"),
                    RatingReason("5", "Driving"),
                    RatingReason("6", "Other")
            )
            setReasons(reasons.toList())
            // subList is end-exclusive, so (1, 3) selects the second and third sample reasons,
            // "Navigation" and "Car condition".
            updateSelectedReasons(reasons.toList().subList(1, 3))
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setReasons(reasons: List<RatingReason>) {
        this.reasons = reasons
        // Every call drops the previous selection, so a caller that wants chips preselected must
        // call updateSelectedReasons afterwards.
        selectedReasons.clear()
        reasonsContainer.removeAllViews()
        // The progress view shows only while the list is empty; any non-empty list hides it.
        progress.visibility = if (reasons.isEmpty()) View.VISIBLE else View.GONE
        for (reason in reasons) {
            val view = View.inflate(context, R.layout.item_picker_chip, null) as TextView
            // Each chip gets 4dp margins at start and end and 8dp below; dpToPx's result is
            // truncated to whole pixels by toInt.
            val distance = context.dpToPx(4f).toInt()
            val height = context.dpToPx(8f).toInt()
            view.layoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = distance
                marginEnd = distance
                bottomMargin = height
            }
            view.text = reason.display_text
            view.setOnClickListener {
                // Example: clicking an unselected chip sets it selected, adds its reason and calls
                // onSelectReasonClicked; clicking it again reverses all three.
                val wasSelected = view.isSelected
                view.isSelected = !wasSelected
                if (wasSelected) {
                    selectedReasons.remove(reason)
                    onUnselectReasonClicked?.invoke(reason)
                } else {
                    selectedReasons.add(reason)
                    onSelectReasonClicked?.invoke(reason)
                }
            }
            view.isSelected = selectedReasons.contains(reason)
            reasonsContainer.addView(view)
        }
    }

    fun updateSelectedReasons(reasons: List<RatingReason>) {
        selectedReasons.clear()
        selectedReasons.addAll(reasons)
        // Walks this.reasons, not the argument, so a passed reason with no chip is stored but
        // shows nothing; a child count below this.reasons.size makes the TextView cast fail.
        for ((i, reason) in this.reasons.withIndex()) {
            val view = reasonsContainer.getChildAt(i) as TextView
            view.isSelected = selectedReasons.contains(reason)
        }
    }

}
