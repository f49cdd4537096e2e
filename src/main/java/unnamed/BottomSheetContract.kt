/*
 * Groups the payment-method-id, dispatch and screen contracts into a single interface.
 */
package unnamed

interface BottomSheetContract : HasPaymentMethodId, HasDispatch, ScreenContract
