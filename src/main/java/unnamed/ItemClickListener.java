/*
 * Turns a click on a payment-sheet list item into an action for the view model, using the ride
 * context the host supplies. A payment method item produces a selection action carrying the
 * method's id, and the add-card item produces an add-card action. Any other item is ignored, and
 * the listener always returns Unit.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements Function2<ViewItem<?>, View, Object> {

    public ItemClickListener(SelectPaymentMethodSheet viewModel, Action4.SelectPaymentMethodForConfirmation host) {
        this.viewModel = viewModel;
        this.host = host;
    }

    @Override
    public final Object invoke(ViewItem<?> item, View v) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The view is checked for null but otherwise unused, so only the item's type decides the
        // action.
        Intrinsics.checkNotNullParameter(v, "<unused var>");

        RideContext context;

        if (item instanceof PaymentMethodItem) {
            context = host.getRideContext();
            PaymentMethod paymentMethod = ((PaymentMethodItem) item).getPaymentMethod();
            // Only these payment method kinds can be selected from the sheet
            if (paymentMethod instanceof PaymentMethod.Card
                    || paymentMethod instanceof PaymentMethod.GooglePay
                    || paymentMethod instanceof PaymentMethod.ApplePay
                    || paymentMethod instanceof PaymentMethod.Invoice) {
                // Payment method kinds outside these four fall through with no action, so clicking
                // them does nothing.
                String paymentMethodId = paymentMethod.getPaymentMethodId();
                viewModel.handle(new PaymentAction.SelectPaymentMethod(context, paymentMethodId));
            }
        } else if (item instanceof AddCardItemDelegate) {
            context = host.getRideContext();
            viewModel.handle(new ScreenAction4.AddCard(context));
        }

        return Unit.INSTANCE;
    }

    public final SelectPaymentMethodSheet viewModel;
    public final Action4.SelectPaymentMethodForConfirmation host;
}
