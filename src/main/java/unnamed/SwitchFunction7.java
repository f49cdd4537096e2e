/*
 * Implements several small callbacks in one Function1, picking the body by the caseIndex fixed at
 * construction and casting receiver to the type that case expects. Cases 5 and 8 build a view from
 * the receiver, case 7 turns an order result into a success or error event for a reducer, and case
 * 13 dispatches a map snapping movement with the given reason; other indices return null.
 */
package unnamed;

import android.view.ViewGroup;

import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchFunction7 implements Function1 {
    public final int caseIndex;
    public final Object receiver;

    public SwitchFunction7(int index, Object obj) {
        this.caseIndex = index;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            // Cases 0-4, 6, 9-12, 14 and the default wait in pending SwitchFunction7.2.java (each needs a name no file holds).
            case 5:
                // The argument is only null-checked; the view is built from the home screen's root
                // view.
                Intrinsics.checkNotNullParameter((SideMenuState) object, "<unused var>");
                ViewGroup rootView = ((HomeScreen) this.receiver).homeRoot;
                return new SideMenuView(rootView);
            case 7:
                Object result = ((Result) object).getValue();
                // exceptionOrNull gives null for a successful Result, and only then is the value
                // cast to OrderResponse.
                Throwable exception4 = Result.Companion.exceptionOrNull(result);
                OrderFlowEvent event2;
                if (exception4 == null) {
                    Order order = ((OrderResponse) result).getOrder();
                    event2 = new OrderFlowEvent.SendCancellationReasonDone(order);
                } else {
                    // A failure is converted with toError and sent as an error event instead.
                    WheelyApiError error = ThrowableErrorKt.toError(exception4);
                    event2 = new OrderFlowEvent.SendCancellationReasonError(error);
                }
                ((OrderActionReducer2) this.receiver).dispatch(event2);
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((ReceiptDestination.PaymentMethodDetails) object, "<unused var>");
                return new CardDetailsScreen((ViewGroup) this.receiver);
            case 13:
                RideContext rideContext4;
                String reason;
                reason = (String) object;
                // The reason string and the receiver's ride context are both null-checked before
                // the movement is dispatched.
                Intrinsics.checkNotNullParameter(reason, "it");
                rideContext4 = ((PaddingState) this.receiver).getRideContext();
                Intrinsics.checkNotNullParameter(rideContext4, "rideContext");
                ActionDispatcher.Companion.dispatch(new MapMovement.MapSnappingMovement(rideContext4, reason, false));
                return Unit.INSTANCE;
        }
        // The default case (BottomSheetSeeAllView's active ride) waits in SwitchFunction7.2.java with the other cases.
        return null;
    }
}
