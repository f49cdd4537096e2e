/*
 * Function reference whose receiver must be a SelectPaymentMethodSheet, or the cast fails. Each
 * camera change builds a CameraChangeCallback from the sheet and the event and stores it in the
 * sheet's callbackHolder, replacing any earlier one.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class OnCameraChangeFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (MapEvents.CameraChange) -> Unit {

    override fun invoke(p1: MapEvents.CameraChange) {
        val sheet = receiver as SelectPaymentMethodSheet
        val callback = CameraChangeCallback(sheet, p1)
        sheet.callbackHolder.callback = callback
    }
}
