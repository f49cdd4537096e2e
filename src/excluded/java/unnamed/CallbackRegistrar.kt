/*
 * Sheet view contract that accepts event callbacks, with a static helper that registers a default
 * BasicFormatStructure callback on any registrar.
 */
package unnamed

interface CallbackRegistrar : ViewContract.SheetViewContract {

    fun register(callback: DefaultCallback<in SheetEvent>)

    object CallbackRegistrarDefaults {
        @JvmStatic
        fun registerDefault(registrar: CallbackRegistrar) {
            val e = BasicFormatStructure(DigitPattern(0))
            registrar.register(e)
        }
    }
}
