/*
 * Serves as one callback class whose kind field picks what invoke does. Kind 1 takes device info,
 * builds a pay-off-debts action from the stored PayDebt's payment method id and amount, and
 * dispatches it to the stored reducer. Any other kind takes a booking state and sets a new
 * onFlightSelected handler on the stored flight view, built from that state and the stored screen.
 * Both branches return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final HandlerTarget receiver;
    public final Object arg;

    /**
     * The arguments are the receiver, the extra argument and the kind, in that order; the kind
     * alone decides how receiver and arg are cast.
     */
    public ResultHandler(HandlerTarget obj, Object obj2, int i) {
        this.kind = i;
        this.receiver = obj;
        this.arg = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            // Case 0, ChatReducer's disconnect callback, stands inline in ChatReducer (disconnected).
            case 1:
                DeviceInfo deviceInfo = (DeviceInfo) obj;
                // A null argument fails here before any action is built.
                Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
                ActionFactory actionFactory = ActionFactory.INSTANCE;
                PaymentAction2.PayDebt it = (PaymentAction2.PayDebt) arg;
                String paymentMethodId = it.paymentMethodId;
                actionFactory.getClass();
                Intrinsics.checkNotNullParameter(paymentMethodId, "paymentMethodId");
                AccountAction.PayOffDebtsWithCard payOffDebtsWithCard = new AccountAction.PayOffDebtsWithCard(paymentMethodId, deviceInfo, it.amount);
                ReduxComponent reduxComponent = (GooglePayReducer) receiver;
                reduxComponent.getClass();
                reduxComponent.dispatch(payOffDebtsWithCard);
                return Unit.INSTANCE;
            default:
                OrderState.BookingState state = (OrderState.BookingState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                ((SelectFlightView) receiver).onFlightSelected = new BranchedFunction(state, 2, (RideScreen) arg);
                return Unit.INSTANCE;
        }
    }
}
