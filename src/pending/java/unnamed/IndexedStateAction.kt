/*
 * A no-argument callback that sends the settings index to the presenter and always returns true.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IndexedStateAction(
    val model: Presenter,
    val config: Settings3
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        model.onAction.invoke(
            Payload2(config.index)
        )
        return true
    }
}
