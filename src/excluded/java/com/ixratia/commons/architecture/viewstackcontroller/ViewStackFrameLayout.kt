/*
 * A frame layout that hosts a ViewStackController and passes window attach and detach on to that
 * controller's current screen view. setInitialStack wraps the caller's view factory in an adapter,
 * detaches the old controller and removes its views, then builds a new controller seeded with the
 * given screens and renders it. The new controller is stored in stackController, which the attach
 * hooks read.
 */
package com.ixratia.commons.architecture.viewstackcontroller

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.ScreenNavigator
import unnamed.ScreenView
import unnamed.ScreenViewAdapter
import unnamed.ViewHolderLifecycleHelper
import unnamed.ViewStackController

class ViewStackFrameLayout constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, DEFAULT_FLAGS) {

    @JvmField
    val lifecycleHelper: ViewHolderLifecycleHelper = ViewHolderLifecycleHelper(this)
    @JvmField
    var stackController: ViewStackController<*>? = null

    fun <S : Any> setInitialStack(
        initialStack: Collection<S> = emptyList(),
        adapterFunc: (ViewGroup, S, ScreenNavigator<S>) -> ScreenView
    ): ScreenNavigator<S> {
        val viewStackAdapter = object : ScreenViewAdapter<S>() {
            override fun createView(screen: S, navigator: ScreenNavigator<S>): ScreenView {
                return adapterFunc(this@ViewStackFrameLayout, screen, navigator)
            }
        }
        // Only an attached layout has an attached old view, so detach calls stay paired with
        // earlier attach calls.
        if (isAttachedToWindow) {
            stackController?.run {
                isAttached = false
                currentView?.onDetach()
            }
        }
        removeAllViews()
        return ViewStackController(viewStackAdapter, lifecycleHelper).apply {
            screens.clear()
            screens.addAll(initialStack)
            render(null)
            stackController = this
            // An already attached layout gets no further onAttachedToWindow, so the new controller
            // is attached here instead.
            if (isAttachedToWindow) {
                isAttached = true
                currentView?.onAttach()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stackController?.run {
            isAttached = true
            currentView?.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stackController?.run {
            isAttached = false
            currentView?.onDetach()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
