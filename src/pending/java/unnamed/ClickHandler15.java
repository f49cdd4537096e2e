package unnamed;

import android.view.View;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogController;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent;

import java.util.Map;

public final class ClickHandler15 implements View.OnClickListener {
    public final ScreenComponent target;
    public final Object payload;
    public final int branch;

    public ClickHandler15(ScreenComponent target, Object payload, int branch) {
        this.branch = branch;
        this.target = target;
        this.payload = payload;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch(this.branch) {
            case 0: {
                CatalogController controller = (CatalogController)this.target;
                RideContext rideContext = controller.rideContext;
                RideType type = (RideType)(((Map.Entry)this.payload).getKey());
                Checks.checkNotNull(rideContext, "rideContext");
                Checks.checkNotNull(type, "type");
                controller.onEvent(new CatalogEvent.RoutePointClicked(rideContext, type));
                return;
            }
        }

        PaymentMethodEntry entry = (PaymentMethodEntry)this.payload;
        String paymentMethodId = entry.paymentMethod.id;
        Checks.checkNotNull(paymentMethodId, "paymentMethodId");
        PaymentAction.SelectPaymentMethod action = new PaymentAction.SelectPaymentMethod(null, paymentMethodId);
        StateBinder.StateBinderDefaults.dispatchAction(((PaymentMethodsBinder)this.target), action);
    }
}
