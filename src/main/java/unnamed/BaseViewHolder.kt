package unnamed

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

abstract class BaseViewHolder {
    /**
     * Observers of the holder's resume, pause and destroy. onResume2 and onPause2 are the names
     * some observers implement: the first names fall back to them.
     */
    interface LifecycleCallbacks {
        fun onResume() = onResume2()
        fun onPause() = onPause2()
        fun onDestroy()
        fun onResume2() {}
        fun onPause2() {}
    }

    init {
        // Each new holder replaces latestInstance. The weak reference does not keep the holder
        // alive.
        latestInstance = WeakReference(this)
    }

    open val name: String = javaClass.kotlin.qualifiedName ?: "IViewHolder"
    abstract val rootView: View
    /**
     * Created on first access in onResume or onPause.
     */
    val stateHolder = unsafeLazy { RideSheetListener(this) }
    var isResumed = false

    val coroutineContext = Job() + Dispatchers.Main.immediate
    val scope = CoroutineScope(coroutineContext)

    val callbacks: CallbackHolder<LifecycleCallbacks> = CallbackHolder(LifecycleCallbacks::class.java)
    /**
     * Same holder as callbacks under a second name.
     */
    val lifecycleCallbacks: CallbackHolder<LifecycleCallbacks> = callbacks

    /** The same callbacks as the screens' parts observe them. */
    val lifecycle = ScreenLifecycle(callbacks)

    open fun onResume() {
        isResumed = true
        // Callbacks run before onShow. onPause keeps the same order with onHide.
        lifecycleCallbacks.proxy.onResume()
        stateHolder.value.onShow()
        onStart()
    }

    fun <T> Flow<T>.launchInScope(
        collector: FlowCollector<T>,
    ) {
        scope.launch {
            collect(collector)
        }
    }

    /** launchInScope as the screens call it, with the flow as its first argument. */
    @JvmName("launchFlowInScope")
    fun <T> launchInScope(flow: Flow<T>, collector: FlowCollector<T>) = flow.launchInScope(collector)

    open fun onPause() {
        isResumed = false
        lifecycleCallbacks.proxy.onPause()
        coroutineContext.cancelChildren()
        stateHolder.value.onHide()
        onStop()
    }

    /**
     * Told at the end of every resume and pause; the holders say what each does (BaseScreen's
     * screens and child holders such as AddCardScreen).
     */
    open fun onStart() {}

    open fun onStop() {}

    /** The names the view stack and some screens use for onResume and onPause. */
    open fun onResume2() = onResume()

    open fun onPause2() = onPause()

    open fun onDestroy() {
        lifecycleCallbacks.proxy.onDestroy()
    }

    /**
     * Throws IllegalStateException when the view's context is not an Activity.
     */
    fun getActivity() = rootView.context as? Activity
        ?: error("rootView.context is not Activity")

    final override fun toString(): String = name

    companion object {
        // Most recently created view holder.
        @JvmField
        var latestInstance: WeakReference<BaseViewHolder>? = null
    }
}
