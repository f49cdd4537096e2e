package unnamed

import android.app.Application
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The binding rule screens rest on: a holder bound before it is resumed gets nothing until it is
 * resumed, then the current value and each change; with a key, only values whose key changed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReduxStoreHolderTest {

    data class Counter(val count: Int = 0, val label: String = "") : State

    class Set(val count: Int, val label: String) : Action2

    private object Apply : Reducer<Action, Counter, Counter> {
        override fun reduce(action: Action, substate: Counter, context: Counter): Counter =
            (action as Set).let { Counter(it.count, it.label) }
    }

    private class Holder : BaseViewHolder(), ReduxStoreHolder<Counter, Action> {
        override val rootView: View = View(RuntimeEnvironment.getApplication())
        override val store = ReduxStore(Counter(), Apply, Action::class, null)
    }

    @Test
    fun boundValuesArriveOnceResumedAndKeyedOnesOnlyOnKeyChange() {
        val holder = Holder()
        val counts = mutableListOf<Int>()
        val labels = mutableListOf<String>()
        holder.selectAndObserve(holder, { it.count }, { counts += it })
        holder.selectAndObserveDiff(holder, { it }, { it.label }, { labels += it.label })
        holder.onReceive(Set(1, "a"))
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Int>(), counts)

        holder.onResume()
        holder.onReceive(Set(2, "a"))
        holder.onReceive(Set(3, "b"))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(1, 2, 3), counts)
        assertEquals(listOf("a", "b"), labels)
    }
}
