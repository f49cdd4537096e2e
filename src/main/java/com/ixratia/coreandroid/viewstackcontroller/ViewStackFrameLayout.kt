/*
 * Hosts a ViewStack and passes window attach and detach into it, setting attached and resuming or
 * pausing the shown holder. setStack replaces the stack: it pauses the old holder, clears all
 * children, shows the new top without animation, and then resumes it if the layout is on screen.
 * The private container treats the last child as the top view.
 */
package com.ixratia.coreandroid.viewstackcontroller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ixratia.coreandroid.viewstackcontroller.ViewStackTransitioner.StackContainer
import unnamed.BaseViewHolder
import unnamed.TriFunction
import unnamed.ViewStackConfig

class ViewStackFrameLayout @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {

    var stack: ViewStack<*>? = null

    /**
     * Screens go in with addAll, so the collection's first element lands at the deque head and is
     * shown: for listOf(a, b), a is displayed.
     */
    fun <S : Any> setStack(initialStack: Collection<S>, factory: TriFunction<ViewStackFrameLayout, S, ViewStack<S>, BaseViewHolder>): ViewStack<S> {
        val config = ViewStackConfig(factory, this)
        // The old holder was resumed only while the layout was attached, so it is paused only
        // then.
        if (isAttachedToWindow) {
            stack?.attached = false
            stack?.currentView?.onPause2()
        }
        removeAllViews()
        val newStack = ViewStack<S>(config, container)
        newStack.screens.clear()
        newStack.screens.addAll(initialStack)
        newStack.applyTop(null)
        stack = newStack
        if (isAttachedToWindow) {
            newStack.attached = true
            newStack.currentView?.onResume2()
        }
        return newStack
    }

    @Suppress("RedundantVisibilityModifier")
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        stack?.attached = true
        stack?.currentView?.onResume2()
    }

    @Suppress("RedundantVisibilityModifier")
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stack?.attached = false
        stack?.currentView?.onPause2()
    }

    private val container = object : StackContainer {
        override fun getTopView(): View? {
            return if (childCount == 0) null else getChildAt(childCount - 1)
        }

        override fun addView(view: View) {
            this@ViewStackFrameLayout.addView(view)
        }

        override fun removeView(view: View) {
            this@ViewStackFrameLayout.removeView(view)
        }
    }
}
