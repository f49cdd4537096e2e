package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Sets a boolean flag to true on the given property receiver.
 */
class SetFlagAction(arity: Int) : Function1<Any?, Unit>, Lambda<Unit>(arity) {
    override fun invoke(value: Any?) {
        // Any other receiver, including null, throws ClassCastException.
        val receiver = value as PropertyReceiver
        val key = PropertyKeys.flagKey
        receiver.set(key, true)
    }

    companion object {
        @JvmField
        val INSTANCE = SetFlagAction(1)
    }
}
