package unnamed

/** A view holder's lifecycle as the parts of a screen observe it (BaseViewHolder.lifecycle). */
class ScreenLifecycle(private val callbacks: CallbackHolder<BaseViewHolder.LifecycleCallbacks>) {

    /** The name the screens' parts implement the holder's lifecycle callbacks under. */
    interface LifecycleCallbacks : BaseViewHolder.LifecycleCallbacks

    fun addObserver(observer: BaseViewHolder.LifecycleCallbacks) = callbacks.add(observer)

    fun removeObserver(observer: BaseViewHolder.LifecycleCallbacks) = callbacks.remove(observer)
}
