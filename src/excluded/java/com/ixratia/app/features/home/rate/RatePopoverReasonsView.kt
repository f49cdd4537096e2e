/*
 * Shows a title above a wrapping row of selectable reason chips and keeps those chips matched to a
 * list of reasons. The view inflates its own layout once. updateReasons then grows or shrinks the
 * chip count to fit the new list, rebinds text and click handlers when the list changed, and marks
 * a chip selected when its reason is in the given set.
 */
package com.ixratia.app.features.home.rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixratia.app.R
import com.ixratia.app.ui.widget.FlowLayout
import unnamed.RateReason
import unnamed.ReasonClickListener
import unnamed.dpToPx
import unnamed.inflateInto

class RatePopoverReasonsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val titleView: TextView
    private val reasonsContainer: FlowLayout
    private val separator: View
    /**
     * This single params instance, with 4dp side margins and an 8dp bottom margin, is assigned to
     * every chip this view adds.
     */
    private val chipLayoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * Holds the reasons the chips show, in the same order as the container's children, so a new
     * list can be compared against it.
     */
    private var reasons = listOf<RateReason>()

    var onReasonSelected: ((RateReason) -> Unit)? = null
    var onReasonUnselected: ((RateReason) -> Unit)? = null

    init {
        with(chipLayoutParams) {
            marginStart = 4f.dpToPx(context).toInt()
            marginEnd = marginStart
            bottomMargin = 8f.dpToPx(context).toInt()
        }
        inflateInto(R.layout.card_rate_reasons_view)

        titleView = findViewById(R.id.reason_title_textview)
        separator = findViewById(R.id.separator)
        reasonsContainer = findViewById(R.id.reasons_container)

        if (isInEditMode) {
            val reasons = listOf(
                RateReason("1", "Driver's manners"),
                RateReason("2", "Navigation"),
                RateReason("3", "Car condition"),
                RateReason("4", "Smell in the salon"),
                RateReason("5", "Driving"),
                RateReason("6", "Other")
            )
            updateReasons(reasons, reasons.filterIndexed { index, _ -> index == 1 || index == 3 }.toSet())
        }
    }

    fun updateReasons(newReasons: List<RateReason>, selected: Set<RateReason>) {
        // Chip views are reused. With 6 chips and 4 new reasons, the first 2 children are removed
        // and the other 4 are rebound. With 2 chips and 5 reasons, 3 blank chips are appended and
        // then filled in the loop below.
        if (reasons.size > newReasons.size) {
            reasonsContainer.removeViews(DEFAULT_INDEX, reasons.size - newReasons.size)
        } else if (reasons.size < newReasons.size) {
            repeat(newReasons.size - reasons.size) {
                val reasonView = inflate(context, R.layout.card_rate_reason_item, null)
                reasonView.layoutParams = chipLayoutParams
                reasonsContainer.addView(reasonView)
            }
        }

        // Equal lists also have equal sizes, so no blank chip was added above. Skipping the text
        // and listener update therefore leaves every chip bound, and only the selected state is
        // refreshed.
        val sameReasons = reasons == newReasons
        var i = 0
        for (index in DEFAULT_INDEX until reasonsContainer.childCount) {
            val view = reasonsContainer.getChildAt(index) ?: throw IndexOutOfBoundsException()
            val reason = newReasons[i++]
            view.isSelected = selected.contains(reason)
            if (!sameReasons) {
                (view as TextView).text = reason.display_text
                view.setOnClickListener(ReasonClickListener(this, reason))
            }
        }
        reasons = newReasons

        separator.isVisible = reasons.isEmpty()
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }

}
