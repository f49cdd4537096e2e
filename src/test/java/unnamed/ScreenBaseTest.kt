package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.flowOf

/** The screen base: the scope a screen resolves from, showing and hiding, back-press registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenBaseTest {

    private val dispatcher = BackPressDispatcher()

    private fun scope(): Component = Component(DependencyRegistry(null, setOf(AppModule), mapOf(AppModule to { module: Module ->
        module.definitions[DependencyKey.ByClass(BackPressDispatcher::class)] = Definition(singletonScope, emptyList()) { dispatcher }
    })))

    /** A context wrapper that holds a scope, as the activity does. */
    private class ScopedContext(base: Context, val scope: NetworkClient) : ContextWrapper(base), ResolverOwner {
        override fun getResolver(): NetworkClient = scope
    }

    private object AppModule

    private fun container(): FrameLayout {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return FrameLayout(ContextWrapper(ScopedContext(activity, scope())))
    }

    // A plain screen on the splash layout (the splash itself also binds the preload, which needs the app's scope).
    private fun screen(container: ViewGroup) = object : BaseScreen(container, R.layout.view_splash) {}

    @Test
    fun screenTakesTheScopeOfItsContextAndIsABackPressHandlerOnlyWhileShown() {
        val container = container()
        val splash = screen(container)
        assertNull(splash.view.parent)

        var shown = false
        splash.show { shown = true }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(shown)
        assertSame(container, splash.view.parent)
        assertEquals(listOf<BackPressHandler>(splash), dispatcher.handlers)
        assertTrue(splash.onBackPressed())

        splash.hideWithAnimation(animate = false)
        assertNull(splash.view.parent)
        assertTrue(dispatcher.handlers.isEmpty())
    }

    @Test
    fun elevatedScreenRegistersAmongTheElevatedHandlers() {
        val splash = screen(container())
        splash.elevate()
        splash.onResume()
        assertEquals(listOf<BackPressHandler>(splash), dispatcher.elevatedHandlers)
        assertTrue(dispatcher.handlers.isEmpty())
        splash.onPause()
        assertTrue(dispatcher.elevatedHandlers.isEmpty())
    }

    @Test
    fun lifecycleObserversAreToldUnderEitherNameOfTheirCallbacks() {
        val splash = screen(container())
        val seen = ArrayList<String>()
        splash.lifecycle.addObserver(object : ScreenLifecycle.LifecycleCallbacks {
            override fun onResume() { seen += "resume" }
            override fun onPause2() { seen += "pause" }
            override fun onDestroy() { seen += "destroy" }
        })
        splash.onResume()
        splash.onPause()
        splash.onDestroy()
        assertEquals(listOf("resume", "pause", "destroy"), seen)
    }

    @Test
    fun shownScreenIsNotDestroyedAndCollectsAgainAfterAPause() {
        val splash = screen(container())
        val seen = ArrayList<String>()
        splash.lifecycle.addObserver(object : ScreenLifecycle.LifecycleCallbacks {
            override fun onDestroy() { seen += "destroy" }
        })
        splash.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(seen.isEmpty())
        splash.onPause()
        splash.onResume()
        splash.launchInScope(flowOf("collected")) { seen += it }
        assertEquals(listOf("collected"), seen)
    }

    @Test
    fun childScopeAnswersItsOwnDefinitionsAndLeavesTheRestToItsParent() {
        val child = NetworkClient.NetworkClientDefaults.createWithDefaults(scope(), { module: Module ->
            module.definitions[DependencyKey.ByClass(String::class)] = Definition(null, emptyList()) { "child" }
        }, 1)
        assertEquals("child", child.request(DependencyKey.ByClass(String::class)).get())
        assertSame(dispatcher, child.request(DependencyKey.ByClass(BackPressDispatcher::class)).get())
    }
}
