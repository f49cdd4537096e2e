package com.ixratia.app.design

import android.view.ViewGroup
import android.app.Application
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import unnamed.BottomSheetViewModel
import unnamed.InflatedViewHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetContentTest {

    /** A sheet that takes another model destroys the content it had, not the one it now shows; hiding destroys that. */
    @Test
    fun anotherModelDestroysTheOldContent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sheet = BottomSheet(activity)
        activity.setContentView(sheet)
        val destroyed = mutableListOf<String>()
        fun content(name: String) = { container: ViewGroup ->
            object : InflatedViewHolder(container, android.R.layout.simple_list_item_1) {
                override fun onDestroy() { destroyed += name }
            }
        }
        sheet.setViewModel(BottomSheetViewModel(customContent = content("first")))
        ShadowLooper.idleMainLooper()
        sheet.setViewModel(BottomSheetViewModel(customContent = content("second")))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("first"), destroyed)
        // shown, the content it shows lives on past the slide-in, and goes when the sheet hides
        sheet.show()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("first"), destroyed)
        sheet.hideImmediately()
        assertEquals(listOf("first", "second"), destroyed)
    }
}
