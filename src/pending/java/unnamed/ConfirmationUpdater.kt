package unnamed

import android.view.View

internal class ConfirmationUpdater(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference2(
        arity, receiver, ownerClass, name, signature, flags
    ), Function1<OptionData, Unit> {
    override fun invoke(option: OptionData) {
        // The receiver must be a ConfirmationSheet; anything else throws ClassCastException.
        val sheet = receiver as ConfirmationSheet
        val action = sheet.routeFormatter.format(option)
        // Hidden when the formatter returns null. Otherwise the state, text and click handler are
        // replaced with this confirmation's values.
        sheet.pickupTimeAction.visibility = if (action != null) View.VISIBLE else View.GONE
        action?.also { confirmation ->
            sheet.pickupTimeAction.run {
                state = confirmation.state
                text = confirmation.text
                setOnClickListener {
                    sheet._pickupTimeUpdateHandler.onUpdateExact(confirmation)
                }
            }
        }
        // The label is refreshed whether or not an action is shown.
        sheet.updateEssentialsLabel()
    }
}
