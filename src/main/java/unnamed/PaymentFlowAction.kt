// Written from its callers: GooglePayReducer (its middleware entry in PayDebtScreen, its action type),
// PaymentActionHandler (pending). No file of the first commit holds it.
package unnamed

/**
 * The actions of the payment flows (paying a debt, Google Pay, the 3-D Secure confirmation): the
 * pay-debt middleware is registered for this type, so only these reach it. The pay-debt sheet
 * (ScreenState5.GooglePaySheet) is reduced with them (ConversationReducer, CheckoutReducer).
 */
interface PaymentFlowAction : Action, ContinuationHelper
