/*
 * Ties a composition's disposal to a lifecycle by registering a ViewCompositionDisposer observer
 * and returning a CompositionDisposable that holds the lifecycle and that observer.
 */
package unnamed

import androidx.lifecycle.Lifecycle

object CompositionDisposer {
    /**
     * Makes [view] dispose its composition when [lifecycle] is destroyed.
     */
    fun attachDisposer(view: Composition2, lifecycle: Lifecycle): CompositionDisposable {
        // Only states above DESTROYED pass; a destroyed lifecycle throws IllegalStateException.
        check(lifecycle.currentState > Lifecycle.State.DESTROYED) {
            "Cannot configure $view to disposeComposition at Lifecycle ON_DESTROY: $lifecycle" +
                "is already destroyed"
        }
        val compositionDisposingLifecycleObserver = ViewCompositionDisposer(view)
        lifecycle.addObserver(compositionDisposingLifecycleObserver)
        return CompositionDisposable(lifecycle, compositionDisposingLifecycleObserver)
    }
}
