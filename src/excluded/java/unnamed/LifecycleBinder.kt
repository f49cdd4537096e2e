/*
 * Two callbacks chosen by kind. Kind 0 is an effect body: it moves the host's single
 * lifecycleObserver from the old owner to the owner in extra only when the owner changed, then
 * returns an ObserverDisposal. Any other kind runs extra as a BatchRequest through the owner's
 * service; when that run fails, the callback gets an empty string and the exception is reported.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

class LifecycleBinder(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            o as EffectScope
            val host: LifecycleHost = target as LifecycleHostImpl

            val owner = extra as LifecycleOwner
            if (owner != host.lifecycleOwner) {
                val previousOwner = host.lifecycleOwner
                val observer = host.lifecycleObserver
                previousOwner?.lifecycle?.removeObserver(observer)

                host.lifecycleOwner = owner
                owner.lifecycle.addObserver(observer)
            }
            ObserverDisposal()
        }

        else -> {
            val callbackTarget = o as CallbackTarget
            val batchOwner = target as BatchOwner
            val service = batchOwner.service
            val callback = ResultCallback(2, callbackTarget)
            val tag = RequestTag(15)
            val version = batchOwner.version
            // One ResultCallback fills both callback positions.
            val batchRequest = BatchRequest(
                service,
                callback, callback, version, extra as RequestPayload, tag
            )

            val exception =
                Outcome.exceptionOrNull(SharedUtils.runForResult(batchRequest))
            if (exception != null) {
                callback.invoke("")
                ErrorReporter.report(exception)
            }
            Unit
        }
    }
}
