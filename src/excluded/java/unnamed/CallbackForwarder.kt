/*
 * Lifecycle callbacks that pass only the destroy event on to the held InflatedViewHolder; resume
 * and pause do nothing.
 */
package unnamed

class CallbackForwarder(
    @JvmField val holder: InflatedViewHolder
) : LifecycleDispatcher.LifecycleCallbacks {

    override fun onResume2() = Unit

    override fun onPause2() = Unit

    override fun onDestroy() {
        holder.onDestroy()
    }
}
