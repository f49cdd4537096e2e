/*
 * Shows a call-me label and a seconds-left line, both driven by the AutoCallViewModel passed to
 * setViewModel. Each new state restyles the label and tells the listener whether calling is now
 * enabled. The listener has to be assigned before setViewModel is called, because a state applied
 * while it is null is not replayed later.
 */
package com.ixratia.app.ui.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.AutoCallViewModel
import unnamed.bindView

class AutoCallView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    var onCallMeClickedListener: OnCallMeClickedListener? = null

    private val callMeTextView by bindView<TextView>(R.id.autocall_call_me)

    private val secondsLeftView by bindView<TextView>(R.id.autocall_seconds_left)

    private var viewModel: AutoCallViewModel? = null

    init {
        View.inflate(context, R.layout.view_autocall, this)
    }

    /**
     * The count goes in as text into the phone_verification_timer string, so 30 fills the template
     * with "30".
     */
    private fun setSecondsLeft(seconds: Long) {
        secondsLeftView.text = context.getString(R.string.phone_verification_timer, seconds.toString())
    }

    fun setViewModel(viewModel: AutoCallViewModel) {
        // A state equal to the current one is skipped, so the listener hears each state only once.
        // Any state other than CallAvailable or Countdown is stored but changes nothing on screen.
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel

            if (viewModel == AutoCallViewModel.CallAvailable) {
                secondsLeftView.text = ""
                callMeTextView.setTextAppearance(R.style.TextAppearance_Wheely_Subhead_ColoredBlue)
                onCallMeClickedListener?.onEnabledChanged(true)
            } else if (viewModel is AutoCallViewModel.Countdown) {
                setSecondsLeft(viewModel.secondsLeft)
                callMeTextView.setTextAppearance(R.style.TextAppearance_Wheely_Subhead_Disabled)
                onCallMeClickedListener?.onEnabledChanged(false)
            }
        }
    }

    interface OnCallMeClickedListener {
        fun onEnabledChanged(enabled: Boolean)
    }
}
