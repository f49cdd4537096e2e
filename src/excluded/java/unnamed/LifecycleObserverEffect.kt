/*
 * When invoked, passes observer to lifecycle.C, then returns a LifecycleDisposable carrying that
 * same lifecycle and observer.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.prN

class LifecycleObserverEffect(
    private val lifecycle: Lifecycle, private val observer: prN,
) : Function1<
    ge0, LifecycleDisposable,
    > {
    override fun invoke(effectScope: ge0): LifecycleDisposable {

        lifecycle.C(observer)

        return LifecycleDisposable(
            lifecycle = lifecycle,
            observer = observer,
        )
    }
}
