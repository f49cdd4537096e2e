/*
 * Shows at most one modal, built by factory from a non-null item, and tears it down on release, on
 * a null item, or when the lifecycle pauses. show registers the pause observer before building the
 * modal. release unregisters it, starts the hide animation and clears the reference at once. The
 * hide callback clears the reference only while it still points to the hidden modal.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

class ModalContentHost<T>(
    private val lifecycle: ScreenLifecycle,
    private val factory: (key: T) -> ModalViewHolder,
) {

    /**
     * Lazy, so addObserver and removeObserver receive the same callback instance.
     */
    private val lifecycleCallbacks = unsafeLazy {
        DismissCallback(this)
    }

    @JvmField var view: View? = null
    private var modal: ModalViewHolder? = null

    fun release() {
        lifecycle.removeObserver(lifecycleCallbacks.value)
        val old = modal
        old?.hideWithAnimation { if (modal === old) modal = null }
        modal = null
    }

    fun show(item: T?) {
        if (item == null) {
            release()
            return
        }

        // A new non-null item while a modal is open is ignored rather than swapped in.
        if (modal != null) {
            return
        }

        lifecycle.addObserver(lifecycleCallbacks.value)
        modal = factory.invoke(item).apply {
            if (this is HostMarker) {
                view.setTag(R.id.modal_dont_optimize, true)
            }

            // BaseScreen.show calls back once the opening animation ends: the modal stays open, so the
            // host keeps it until release().
            show {}
        }
    }

    class DismissCallback(
        private val host: ModalContentHost<*>,
    ) : BaseViewHolder.LifecycleCallbacks {

        override fun onPause2() = host.release()
        override fun onResume2() = Unit
        override fun onDestroy() = Unit
    }

    interface HostMarker

    object IdleState
    object ReadyState

    companion object {
        @JvmStatic
        var isEnabled: Boolean = false
    }

}
