/*
 * One function object whose behaviour depends on a variant and on two objects held from
 * construction. Variant 0 reacts to a Throwable by turning off loading on an artwork holder.
 * Variant 1 picks a title function from a catalog session's ordinal and applies it to the
 * AppState. Every other variant turns a K92 route-change result into a done or error event and
 * sends it to a reducer. invoke casts source and context to the types the active variant expects.
 */
package unnamed;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class ActionFunction2 implements wE0 {
    public final int variant;
    public final Object context;
    public final Object source;

    /**
     * The first argument becomes source and the third becomes context, so the argument order
     * differs from the field order.
     */
    public ActionFunction2(Object obj, int i, Object obj2) {
        this.variant = i;
        this.source = obj;
        this.context = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                H01.F((Throwable) obj, "it");
                ((DeliveryArtworkItem) this.source).getClass();
                DeliveryArtworkItem.setLoading((ArtworkHolder) this.context, false);
                return HT2.C;
            case 1:
                AppState appState = (AppState) obj;
                H01.F(appState, "it");
                CatalogSession session = (CatalogSession) ((Map.Entry) this.source).getKey();
                RideContext rideContext = ((CatalogSheet) this.context).rideContext;
                H01.F(session, "<this>");
                H01.F(rideContext, "context");
                // Ordinals 0 to 4 each select their own function built on the ride context;
                // ordinal 2, for example, yields RideContextReader(11, rideContext).
                int ordinal = session.ordinal();
                wE0 titleFunction;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    // Any session ordinal beyond 4 throws here instead of
                                    // producing a title.
                                    throw new NoWhenBranchMatchedException();
                                }
                                titleFunction = new RideContextFunction(13, rideContext);
                            } else {
                                titleFunction = new RideContextFormatter(14, rideContext);
                            }
                        } else {
                            titleFunction = new RideContextReader(11, rideContext);
                        }
                    } else {
                        titleFunction = new RideContextMapper(10, rideContext);
                    }
                } else {
                    titleFunction = new RideContextSelector(10, rideContext);
                }
                return (String) titleFunction.invoke(appState);
            default:
                K92 result = (K92) obj;
                RideContext context = ((OrderAction.ChangeRoute) this.context).rideContext;
                Object value = result.C;
                H01.F(context, "context");
                Throwable exceptionOrNull = K92.C(value);
                // With no exception the value is cast to OrderResponse and its order becomes
                // ChangeRouteDone; otherwise the throwable is converted with
                // ThrowableErrorKt.toError into ChangeRouteError.
                OrderFlowEvent orderFlowEvent = exceptionOrNull == null ? new OrderFlowEvent.ChangeRouteDone(context, ((OrderResponse) value).getOrder()) : new OrderFlowEvent.ChangeRouteError(ThrowableErrorKt.toError(exceptionOrNull));
                OrderActionReducer2 orderActionReducer2 = (OrderActionReducer2) this.source;
                orderActionReducer2.getClass();
                orderActionReducer2.onReceive(orderFlowEvent);
                return HT2.C;
        }
    }
}
