/*
 * Shares one container and the running animator between ViewStack and its transition listener;
 * null means no animation is running.
 */
package com.ixratia.coreandroid.viewstackcontroller

import android.animation.ValueAnimator
import android.view.View

class ViewStackTransitioner(val container: StackContainer) {
    var animator: ValueAnimator? = null

    interface StackContainer {
        fun getTopView(): View?
        fun addView(view: View): Unit
        fun removeView(view: View): Unit
    }
}
