package unnamed

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference

abstract class BaseViewHolder {
    interface LifecycleCallbacks {
        fun onResume()
        fun onPause()
        fun onDestroy()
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

    val coroutineContext = Job() + MainDispatcherLoader.mainDispatcher.immediate
    val scope = coroutineContext.createScope()

    val callbacks: CallbackHolder<LifecycleCallbacks> = CallbackHolder(LifecycleCallbacks::class.java)
    /**
     * Same holder as callbacks under a second name.
     */
    val lifecycleCallbacks: CallbackHolder<LifecycleCallbacks> = callbacks

    open fun onResume() {
        isResumed = true
        // Callbacks run before onShow. onPause keeps the same order with onHide.
        lifecycleCallbacks.proxy.onResume()
        stateHolder.value.onShow()
    }

    fun Flow.launchInScope(
        collector: ValueEmitter,
    ) {
        scope.launch {
            collect(collector)
        }
    }

    open fun onPause() {
        isResumed = false
        lifecycleCallbacks.proxy.onPause()
        cancel(coroutineContext)
        stateHolder.value.onHide()
    }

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
