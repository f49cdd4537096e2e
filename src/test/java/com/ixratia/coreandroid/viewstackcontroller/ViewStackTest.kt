package com.ixratia.coreandroid.viewstackcontroller

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BaseViewHolder
import unnamed.TransitionSpec2
import unnamed.ViewTransitionFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewStackTest {

    private val events = mutableListOf<String>()

    private inner class Holder(val label: String, activity: Activity) : BaseViewHolder() {
        override val rootView: View = TextView(activity).apply { text = label }
        override fun onResume() { super.onResume(); events += "resume $label" }
        override fun onPause() { super.onPause(); events += "pause $label" }
    }

    private object Fade : ViewTransitionFactory {
        override fun createAnimator(from: View, to: View) = object : TransitionSpec2(from, to) {
            override fun setProgress(progress: Float) { endState.alpha = progress }
        }
    }

    @Test
    fun pushReplacesTheShownScreenAndMovesTheResume() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = ViewStackFrameLayout(activity)
        val stack = layout.setStack(listOf("a")) { _, s, _ -> Holder(s, activity) }
        // detached: the view is shown but not resumed
        assertEquals("a", (layout.getChildAt(0) as TextView).text)
        assertEquals(emptyList<String>(), events)

        activity.setContentView(layout)
        stack.push("b", null)
        assertEquals(listOf("resume a", "pause a", "resume b"), events)
        assertEquals(1, layout.childCount)
        assertEquals(listOf("b"), stack.screens.toList())

        // an animated swap keeps both views until the animation ends
        stack.push("c", Fade)
        assertEquals(2, layout.childCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, layout.childCount)
        assertSame(stack.currentView!!.rootView, layout.getChildAt(0))
        assertEquals(listOf("resume a", "pause a", "resume b", "pause b", "resume c"), events)
    }
}
