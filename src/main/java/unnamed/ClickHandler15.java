package unnamed;

import android.view.View;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointAction;
import com.ixratia.app.obj.PaymentMethod;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler15 implements View.OnClickListener {
    public final StateBinder target;
    public final Object payload;
    public final int branch;

    public ClickHandler15(StateBinder target, Object payload, int branch) {
        this.branch = branch;
        this.target = target;
        this.payload = payload;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch(this.branch) {
            case 0: {
                CatalogSheet controller = (CatalogSheet)this.target;
                RideContext rideContext = controller.getRideContext();
                RoutePointType type = (RoutePointType)(((Map.Entry)this.payload).getKey());
                Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                Intrinsics.checkNotNullParameter(type, "type");
                controller.dispatch(new RoutePointAction.RoutePointClicked(rideContext, type));
                return;
            }
        }

        // PaymentMethodEntry and PaymentMethodsBinder are in no file: the entry is the shown payment method itself, the
        // binder the screen that shows it, whose click needs only its dispatch, StateBinder's. Its first-commit caller,
        // the invoice's details sheet (DispatchLambda3.2), is pending; CardDetailsScreen's cell takes ActionClickListener4.
        PaymentMethod entry = (PaymentMethod)this.payload;
        String paymentMethodId = entry.getId();
        Intrinsics.checkNotNullParameter(paymentMethodId, "paymentMethodId");
        PaymentAction.SelectPaymentMethod action = new PaymentAction.SelectPaymentMethod(null, paymentMethodId);
        StateBinder.StateBinderDefaults.dispatchAction(this.target, action);
    }
}
