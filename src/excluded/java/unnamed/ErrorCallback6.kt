/*
 * Adapts a no-argument callback into a Throwable handler that ignores the throwable.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ErrorCallback6(@JvmField val callback: Function0<Unit>) : Lambda(1), Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        this.callback.invoke()
    }
}
