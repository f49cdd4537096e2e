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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.Action
import unnamed.ActionDispatcher
import unnamed.AppState
import unnamed.AuthTokenStore
import unnamed.CommentFactory
import unnamed.ContextHelper
import unnamed.Definition
import unnamed.DependencyKey
import unnamed.Factory
import unnamed.HostConfigProvider
import unnamed.HostConfigStore
import unnamed.ImageLoader
import unnamed.PhoneNumbers
import unnamed.ReduxStore
import unnamed.RideScreenState3
import unnamed.SiteFormatter
import unnamed.SiteTitles
import unnamed.declarePlayServicesVersion
import unnamed.forgetDefaultStore
import unnamed.singletonScope
import unnamed.testRegistry
import java.util.concurrent.TimeUnit

/** A link's web page opens in the activity's bottom sheet, and the sheet's back control closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActivityBottomSheetTest.TestApp::class)
class WebViewSheetTest {

    private lateinit var launch: ActivityController<SingleScreenActivity>

    @After
    fun letGo() {
        if (::launch.isInitialized) launch.pause().stop().destroy()
        forgetDefaultStore()
    }

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun faqLinkShowsItsPageAndBackCloses() {
        val app = RuntimeEnvironment.getApplication() as ActivityBottomSheetTest.TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        PhoneNumbers.initPhoneUtil()
        val store: ReduxStore<AppState, Action> = (app as RideScreenState3).store()
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }
        declarePlayServicesVersion(app)
        Factory.registry = testRegistry { module ->
            module.definitions[DependencyKey.ByClass(SiteFormatter::class)] = Definition(singletonScope, emptyList()) { SiteTitles }
            module.definitions[DependencyKey.ByClass(ImageLoader::class)] = Definition(singletonScope, emptyList()) { ImageLoader(okhttp3.OkHttpClient(), app) }
            module.definitions[DependencyKey.ByClass(AuthTokenStore::class)] = Definition(singletonScope, emptyList()) { AuthTokenStore(app) }
            module.definitions[DependencyKey.ByClass(HostConfigProvider::class)] = Definition(singletonScope, emptyList()) { HostConfigStore(app) }
        }
        launch = Robolectric.buildActivity(SingleScreenActivity::class.java)
        val activity = launch.setup().get()
        idle()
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
