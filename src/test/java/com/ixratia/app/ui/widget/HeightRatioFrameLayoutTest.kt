package com.ixratia.app.ui.widget

import android.app.Application
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.button.MaterialButton
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a bare Application, not the manifest's unnamed.App
class HeightRatioFrameLayoutTest {

    @Test
    fun heightFollowsWidthUnderTheAppTheme() {
        // AppTheme (MaterialComponents) from the manifest: material views and app layouts inflate
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MaterialButton(activity)
        activity.setContentView(R.layout.view_privacy)
        assertTrue(activity.findViewById<SwitchCompat>(R.id.trail_switch) is SwitchCompat)

        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.heightRatio, "0.5").build()
        val frame = HeightRatioFrameLayout(activity, attrs)
        frame.measure(MeasureSpec.makeMeasureSpec(333, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(166, frame.measuredHeight)
    }
}
