package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Lambda

class OnBackPressedRegistrar(
    val dispatcher: OnBackPressedDispatcher,
    val owner: LifecycleOwner,
    val callback: BackPressCallback,
) : Lambda<Any>(1), (EffectScope) -> Any {
    
    // Registers the callback and hands back the disposal that belongs to it
    override fun invoke(scope: EffectScope): Any {
        // Registration is tied to owner's lifecycle, so the callback is removed when owner is
        // destroyed.
        dispatcher.addCallback(owner, callback)
        return CallbackDisposer(0, callback)
    }
}
