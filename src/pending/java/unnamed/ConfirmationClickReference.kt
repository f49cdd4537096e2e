/*
 * Function reference that takes a BookingState.ConfirmationAction and looks up its confirmation by
 * id in the receiver BookingPresenter. It then shows that confirmation under the presenter's
 * dialogKey with its title, kind and click action, passing null as the third argument.
 */
package unnamed

import com.ixratia.app.design.ConfirmationAction
import kotlin.jvm.internal.FunctionReferenceImpl

class ConfirmationClickReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val action = obj as BookingState.ConfirmationAction

        val thisObj = this.receiver as BookingPresenter

        val confirmation = thisObj.confirmations.resolve(action.id)

        val kind: ConfirmationAction.Kind = confirmation.rideConfirmationId
        val clickAction = confirmation.action
        val title = confirmation.title
        thisObj.showConfirmation(thisObj.dialogKey, title, null, kind, clickAction)
    }
}
