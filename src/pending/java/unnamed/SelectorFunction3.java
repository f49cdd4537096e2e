/*
 * Selects one value from a state object, choosing the source by selector, for use as a
 * single-argument function. Each branch casts its input to the type it expects, passes it with a
 * name to H01.F, and returns a field, a mapped value, or null when the chain breaks. Selectors 0
 * to 10 have their own branches; any other value runs the default branch, which reads an AppState.
 * No state is kept besides the selector.
 */
package unnamed;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState;
import com.ixratia.app.obj.User2;

public final class SelectorFunction3 implements wE0 {
   /**
    * Fixed at construction; pairing it with an input of another type gives a ClassCastException.
    */
   public final int selector;

   public SelectorFunction3(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object it) {

      AppState appState;
      PickerState.Picker pickerState;
      CatalogContentState catalogContentState;
      OrderState.BookingState bookingState;
      ProcessorState processorState;
      Segment segment;

      switch (selector) {
         case 0:
            processorState = (ProcessorState) it;
            H01.F(processorState, "it");
            return processorState.value;
         case 1:
            catalogContentState = (CatalogContentState) it;
            H01.F(catalogContentState,"it");
            return F62.C.Code(catalogContentState.getClass());
         case 2:
            pickerState = (PickerState.Picker) it;
            H01.F(pickerState, "it");
            return PickerStateMapper.map(pickerState);
         case 3:
            appState = (AppState) it;
            H01.F(appState, "it");
            Action4 action4 = appState.modalState;
            // Returns the runtime class of the modal state rather than the state itself, or null
            // when none is set.
            Class result = null;
            if (action4 != null) {
               result = action4.getClass();
            }
            return result;
         case 4:
            bookingState = (OrderState.BookingState) it;
            H01.F(bookingState, "state");
            return bookingState.comment;
         case 5:
            appState = (AppState) it;
            H01.F(appState,"it");
            TextProvider flowState = OrderStateKt.getFlowState(appState);
            // With no flow state the branch returns null.
            if (flowState != null) {
               return flowState.getText();
            }
            return null;
         case 6:
            appState = (AppState) it;
            H01.F(appState,"it");
            ScreenState5.History orderHistoryContext = OrderStateKt.getOrderHistoryContext(appState);

            if (orderHistoryContext != null) {
               return orderHistoryContext.itemsState;
            }

            return null;
         case 7:
            appState = (AppState) it;
            H01.F(appState, "it");
            PaymentHolder orderDetails = OrderStateKt.getOrderDetails(appState);

            User2 user;
            if (orderDetails != null) {
               user = orderDetails.user;
            } else {
               user = null;
            }

            ScreenState5.Payment orderHistoryStatus = OrderStateKt.getOrderHistoryStatus(appState);

            ReceiptDestination modalState;
            ReceiptDestination.PaymentMethodDetails paymentMethodDetails;
            String paymentMethodId;

            if (orderHistoryStatus != null) {
               modalState = orderHistoryStatus.modalState;
            } else {
               modalState = null;
            }

            if (modalState instanceof ReceiptDestination.PaymentMethodDetails) {
               paymentMethodDetails = (ReceiptDestination.PaymentMethodDetails)modalState;
            } else {
               paymentMethodDetails = null;
            }

            // The payment method id comes from the order details, not from the modal's payment
            // method details.
            if (orderDetails != null) {
               paymentMethodId = orderDetails.paymentMethodId;
            } else {
               paymentMethodId = null;
            }

            // A triple is built only when user, modal details and id are all present; e.g. a modal
            // of another type makes the details null, so the result is null.
            if (user != null && paymentMethodDetails != null && paymentMethodId != null) {
               return new GQ2<>(user, paymentMethodDetails, paymentMethodId);
            }

            return null;
         case 8:
            // No null check here: a null input throws when unboxed.
            Boolean isProfileComplete = (Boolean) it;
            return new PickupAction.ToggleWelcomeBoard(isProfileComplete.booleanValue());
         case 9:
            appState = (AppState) it;
            H01.F(appState, "it");
            ProfileModal.ProfileEditModal profileEdit = OrderStateKt.getOrderMainState(appState);
            if (profileEdit != null) {
               return profileEdit.email;
            }
            return null;
         case 10:
            segment = (Segment) it;
            H01.F(segment, "it");
            return segment.start;
         default:
            appState = (AppState) it;
            H01.F(appState, "it");
            Action4 action = appState.modalState;

            Action4.VerifyPaymentMethod verifyPaymentMethod;
            // Returns the payment method only when the modal state is VerifyPaymentMethod; any
            // other modal, or none, gives null.
            if (action instanceof Action4.VerifyPaymentMethod) {
               verifyPaymentMethod = (Action4.VerifyPaymentMethod)action;
            } else {
               verifyPaymentMethod = null;
            }

            if (verifyPaymentMethod != null) {
               return verifyPaymentMethod.paymentMethod;
            }

            return null;
      }
   }
}
