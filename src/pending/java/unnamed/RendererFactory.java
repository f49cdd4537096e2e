/*
 * Picks the top view for a ride screen from the order state: map, booking and tracking states each
 * get their own view, built on the host's ride context inside the given view group. Any other
 * state type throws NoWhenBranchMatchedException, so a new OrderState subtype needs a branch here.
 * The third argument is null-checked but otherwise unused.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RendererFactory implements TriFunction {
    public final RideScreen2 host;

    public RendererFactory(RideScreen2 rideScreen2) {
        this.host = rideScreen2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewGroup viewGroup = (ViewGroup) obj;
        OrderState orderState = (OrderState) obj2;
        ViewDescriptor viewDescriptor = (ViewDescriptor) obj3;
        // All three arguments are checked first and throw with their names before any view is
        // built.
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Intrinsics.checkNotNullParameter(orderState, "state");
        Intrinsics.checkNotNullParameter(viewDescriptor, "<unused var>");
        StateView stateView;
        if (orderState instanceof OrderState.MapState) {
            RideScreen2 rideScreen2 = this.host;
            stateView = new MapTopView(rideScreen2.rideContext, viewGroup);
        } else if (orderState instanceof OrderState.BookingState) {
            RideScreen2 rideScreen22 = this.host;
            stateView = new BookingTopView(rideScreen22.rideContext, viewGroup);
        } else {
            if (!(orderState instanceof OrderState.TrackingState)) {
                throw new NoWhenBranchMatchedException();
            }
            RideScreen2 rideScreen23 = this.host;
            stateView = new ActiveRideTopView(rideScreen23.rideContext, viewGroup);
        }
        return stateView;
    }
}
