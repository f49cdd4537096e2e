/*
 * Keeps a deque of screens whose head is the top, and shows a holder for that screen in a
 * container that it shares with StackTransitionListener through ViewStackTransitioner. Each
 * applyTop builds a new holder through the config's factory and ends any running animation. It
 * then either swaps the views at once or starts an animator whose listener adds the new view and
 * removes the old one. Animation happens only while attached is set, and the hosting layout
 * toggles that flag.
 */
package com.ixratia.coreandroid.viewstackcontroller

import android.animation.ValueAnimator
import android.view.ViewGroup
import java.util.ArrayDeque
import com.ixratia.coreandroid.viewstackcontroller.ViewStackTransitioner.StackContainer
import unnamed.BaseViewHolder
import unnamed.ConditionalCompletionAction
import unnamed.DurationUtils
import unnamed.TransitionUpdateListener
import unnamed.ViewDescriptor
import unnamed.ViewStackConfig
import unnamed.ViewTransitionFactory

/**
 * Stack of screens that shows the view of the top screen in its [StackContainer],
 * animating the change when attached and a transition is given.
 */
class ViewStack<S : Any>(val context: ViewStackConfig<S>, container: StackContainer) : ViewDescriptor<S> {
    val screens = ArrayDeque<S>()
    private val transitioner = ViewStackTransitioner(container)
    var currentView: BaseViewHolder? = null
    var attached: Boolean = false

    override fun peek(): S? = if (screens.isNotEmpty()) screens.peek() else null

    /**
     * Replaces the whole stack with this one screen rather than stacking it, then shows it.
     */
    override fun push(screen: S, transition: ViewTransitionFactory?) {
        screens.clear()
        screens.push(screen)
        applyTop(transition)
    }

    fun applyTop(transition: ViewTransitionFactory?) {
        // Empty stack: pauses the shown holder and detaches its root from whatever parent holds
        // it, leaving nothing shown.
        if (screens.isEmpty()) {
            currentView?.run {
                onPause2()
                if (rootView.parent is ViewGroup) {
                    (rootView.parent as ViewGroup).removeView(rootView)
                }
            }
            currentView = null
            return
        }
        val s = screens.peek()
        val holder = context.factory(context.host, s, this)
        val oldView = currentView
        currentView = holder

        val newView = holder.rootView
        // While detached, any transition is dropped, so the swap is immediate.
        val configuredTransition = if (attached) transition else null

        val applyOnStart = ConditionalCompletionAction(this, oldView, holder)
        // The end action of the first commit (a lambda class over the new holder) is missing: nothing
        // is known to run once the swap ends.
        val applyOnEnd: () -> Unit = {}

        // end() runs the end listener at once, which removes the old view and clears the field
        // before this swap reads the top view.
        transitioner.animator?.end()
        val containerView = transitioner.container
        val currentNativeView = containerView.getTopView()
        // Empty container, for example after setStack's removeAllViews, so there is nothing to
        // replace.
        if (currentNativeView == null) {
            containerView.addView(newView)
            applyOnStart()
            applyOnEnd()
        } else if (configuredTransition == null) {
            containerView.removeView(currentNativeView)
            containerView.addView(newView)
            applyOnStart()
            applyOnEnd()
        } else {
            // The start listener adds newView, and ValueAnimator.start calls it right away when
            // there is no start delay.
            val setup = configuredTransition.createAnimator(currentNativeView, newView)
            transitioner.animator = ValueAnimator.ofFloat(0F, 1F).apply {
                addUpdateListener(TransitionUpdateListener(setup))
                addListener(StackTransitionListener(setup, transitioner, newView, applyOnStart, currentNativeView, applyOnEnd))
                setup.getInterpolator()?.let { interpolator = it }
                duration = DurationUtils.durationMillis(setup.getDuration())
                start()
            }
        }
    }
}
