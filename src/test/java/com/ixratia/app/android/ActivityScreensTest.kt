package com.ixratia.app.android

import android.view.ViewGroup
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.AppEvents
import unnamed.BlankScreen
import unnamed.ScreenState
import unnamed.SecondaryScreen
import unnamed.startSingleScreenActivity
import unnamed.stopSingleScreenActivity

/**
 * The activity's screen host builds the screen of each screen state put on the app's event bus (no file of the build
 * puts the secondary or blank state there yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActivityBottomSheetTest.TestApp::class)
class ActivityScreensTest {

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    @Test
    fun theSecondaryAndBlankStatesShowTheirScreens() {
        val activity = startSingleScreenActivity(RuntimeEnvironment.getApplication()).also { launch = it }.get()
        val container = activity.findViewById<ViewGroup>(R.id.app_main_content_container)
        fun shown() = activity.screenHost.currentView!!.also { assertSame(it.rootView, container.getChildAt(container.childCount - 1)) }

        AppEvents.dispatch(ScreenState.Secondary)
        ShadowLooper.idleMainLooper()
        assertTrue(shown() is SecondaryScreen)

        AppEvents.dispatch(ScreenState.Blank)
        ShadowLooper.idleMainLooper()
        assertTrue(shown() is BlankScreen)
    }
}
