package com.ixratia.app.android

import android.view.View
import android.webkit.WebView
import com.ixratia.app.design.BottomSheet
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.Action
import unnamed.AppState
import unnamed.AuthTokenStore
import unnamed.CommentFactory
import unnamed.Definition
import unnamed.DependencyKey
import unnamed.HostConfigProvider
import unnamed.HostConfigStore
import unnamed.ReduxStore
import unnamed.RideScreenState3
import unnamed.singletonScope
import unnamed.startSingleScreenActivity
import unnamed.stopSingleScreenActivity
import java.util.concurrent.TimeUnit

/** A link's web page opens in the activity's bottom sheet, and the sheet's back control closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActivityBottomSheetTest.TestApp::class)
class WebViewSheetTest {

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun faqLinkShowsItsPageAndBackCloses() {
        val app = RuntimeEnvironment.getApplication() as ActivityBottomSheetTest.TestApp
        val store: ReduxStore<AppState, Action> = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(AuthTokenStore::class)] = Definition(singletonScope, emptyList()) { AuthTokenStore(app) }
            module.definitions[DependencyKey.ByClass(HostConfigProvider::class)] = Definition(singletonScope, emptyList()) { HostConfigStore(app) }
        }.also { launch = it }.get()
        val sheet: BottomSheet = activity.findViewById(R.id.app_bottom_sheet)

        // the membership details' FAQ link (showUrl)
        store.onReceive(CommentFactory.createWebViewAction(url = "https://help.example.com/faq"))
        idle()
        assertEquals(View.VISIBLE, sheet.frame.visibility)
        val webView = sheet.findViewById<WebView>(R.id.web_view_bottomsheet_modal_web_view)
        assertEquals("https://help.example.com/faq", shadowOf(webView).lastLoadedUrl)

        sheet.findViewById<View>(R.id.web_view_bottomsheet_modal_back).performClick()
        idle()
        assertNull(store.state.bottomSheetState)
        assertEquals(View.GONE, sheet.frame.visibility)
    }
}
