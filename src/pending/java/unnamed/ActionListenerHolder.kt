/*
 * Holds an optional listener, which subclasses may replace by overriding callback; notifyListener
 * invokes that callback with this holder, or does nothing when it is null.
 */
package unnamed

abstract class ActionListenerHolder {

    abstract fun bind(scope: MapDrawScope)

    @JvmField
    var listener: HolderListener? = null

    open val callback: ((ActionListenerHolder) -> Unit)?
        get() = listener

    open fun setListener(callback: HolderListener?) {
        listener = callback
    }

    fun notifyListener() {
        callback?.invoke(this)
    }

}
