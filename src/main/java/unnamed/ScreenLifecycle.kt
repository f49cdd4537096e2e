package unnamed

/** A view holder's lifecycle as the parts of a screen observe it (BaseViewHolder.lifecycle). */
class ScreenLifecycle(private val callbacks: CallbackHolder<BaseViewHolder.LifecycleCallbacks>) {

    /** The name the screens' parts implement the holder's lifecycle callbacks under. */
    interface LifecycleCallbacks : BaseViewHolder.LifecycleCallbacks

    /** Parts that name the holder's resume and pause onStart and onStop. */
    interface LifecycleEventDispatcher : BaseViewHolder.LifecycleCallbacks {
        fun onStart()
        fun onStop()
        override fun onResume2() = onStart()
        override fun onPause2() = onStop()
    }

    fun addObserver(observer: BaseViewHolder.LifecycleCallbacks) = callbacks.add(observer)

    fun add(observer: BaseViewHolder.LifecycleCallbacks) = addObserver(observer)

    fun removeObserver(observer: BaseViewHolder.LifecycleCallbacks) = callbacks.remove(observer)
}
