package com.ixratia.app.design

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main activity's back press goes to its bottom sheet first: the rule the sheet keeps for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the manifest's unnamed.App is not in the build yet
class BottomSheetTest {

    private fun sheet(): BottomSheet {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return BottomSheet(activity, Robolectric.buildAttributeSet().build())
    }

    @Test
    fun aHiddenSheetLeavesTheBackPressToTheActivity() {
        val sheet = sheet()
        var dismissed = 0
        sheet.onDismiss = { dismissed++ }

        assertFalse(sheet.handleBackPress())
        assertEquals(0, dismissed)
    }

    @Test
    fun aShownSheetWithoutContentTakesTheBackPressAndAsksToBeDismissed() {
        val sheet = sheet()
        var dismissed = 0
        sheet.onDismiss = { dismissed++ }
        sheet.frame.visibility = View.VISIBLE

        assertTrue(sheet.handleBackPress())
        assertEquals(1, dismissed)
    }
}
