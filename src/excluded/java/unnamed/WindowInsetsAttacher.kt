/*
 * Registers the holder's shared insets listener on the view the first time this effect runs, and
 * returns an InsetsRelease tied to the same holder and view; accessCount in the holder records how
 * many times it has run.
 */
package unnamed

import android.view.View

import kotlin.jvm.internal.Lambda

private class WindowInsetsAttacher(
    private val state: InsetsHolder,
    private val view: View,
) : Lambda<InsetsRelease>(1), Function1<EffectScope, InsetsRelease> {
    override fun invoke(scope: EffectScope): InsetsRelease {
        state.run {
            // The listener is attached only for the first accessor
            if (accessCount == 0) {
                ViewSupport.InsetsApi.setApplyInsetsListener(view, insetsListener)
                if (view.isAttachedToWindow) {
                    view.requestApplyInsets()
                }
                view.addOnAttachStateChangeListener(insetsListener)
                view.setWindowInsetsAnimationCallback(
                    if (insetsListener != null) InsetsAnimationSupport.PlatformImpl.CallbackProxy(insetsListener) else null
                )
            }
            // Counted on every run, including the first.
            accessCount++
        }
        return InsetsRelease(state, view)
    }
}
