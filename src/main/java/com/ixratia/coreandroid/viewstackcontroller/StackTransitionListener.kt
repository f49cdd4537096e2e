/*
 * Animator listener that does a view swap at the animation's edges: at start it adds the new view
 * to the shared container and runs the start action, and at end it removes the old view, runs the
 * end action and clears the transitioner's animator field.
 */
package com.ixratia.coreandroid.viewstackcontroller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import unnamed.ConditionalCompletionAction
import unnamed.TransitionSpec2

class StackTransitionListener(private val transition: TransitionSpec2,
                              private val transitioner: ViewStackTransitioner,
                              private val newView: View,
                              private val onStart: ConditionalCompletionAction,
                              private val oldView: View,
                              private val onEnd: () -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        transition.start()
        transitioner.container.addView(newView)
        transition.onEnd()
        onStart()
    }

    override fun onAnimationEnd(animation: Animator) {
        transitioner.container.removeView(oldView)
        onEnd()
        transitioner.animator = null
    }
}
