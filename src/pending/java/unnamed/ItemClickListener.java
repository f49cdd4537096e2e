package unnamed;

import android.view.View;

public final class ItemClickListener implements TwoArgFunction {

    public ItemClickListener(SelectPaymentMethodSheet viewModel, Action4.SelectPaymentMethodForConfirmation host) {
        this.viewModel = viewModel;
        this.host = host;
    }

    @Override
    public final Object invoke(Object object, Object o) {
        ViewItem item = (ViewItem) object;
        View v = (View) o;

        Intrinsics.F(item, "item");
        Intrinsics.F(v, "<unused var>");

        RideContext context;

        if (item instanceof PaymentMethodDelegate) {
            context = host.rideContext;
            PaymentMethod paymentMethod = ((PaymentMethodDelegate) item).paymentMethod;
            // Only these payment method kinds can be selected from the sheet
            if (paymentMethod instanceof PaymentMethod.Card
                    || paymentMethod instanceof PaymentMethod.Wallet
                    || paymentMethod instanceof PaymentMethod.Account) {
                String paymentMethodId = paymentMethod.getId();
                viewModel.handle(new PaymentAction.SelectPaymentMethod(context, paymentMethodId));
            }
        } else if (item instanceof OtherItem) {
            context = host.rideContext;
            viewModel.handle(new SheetEvent.AddPaymentMethod(context));
        }

        return Unit.INSTANCE;
    }

    public final SelectPaymentMethodSheet viewModel;
    public final Action4.SelectPaymentMethodForConfirmation host;
}
