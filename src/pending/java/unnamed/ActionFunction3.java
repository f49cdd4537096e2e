// Waits (tried in this pass): OrderStepState.PickupTimePickerState (the build's PickupTimePickerState is top-level), SiteTarget.ZonedOrigin (pending PointerEvent.kt's SiteTarget has none), PassengerFlow, PickupTimePickerViewHolder, TimePickerMode in no file; CompositeHelper pending.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact;
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.FirstAndLastName;

/**
 * A Function1 whose invoke branches on caseIndex. receiver, source and target hold the objects
 * each branch needs and are cast to different types in each branch.
 */
public final class ActionFunction3 implements Function1 {

    public ActionFunction3(
            Object obj,
            Object obj2,
            Object obj3, int i) {
        this.caseIndex = i;
        this.receiver = obj;
        this.source = obj2;
        this.target = obj3;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            // Case 0, GooglePayGate's readiness callback, stands inline in GooglePayGate (addCardOptionsCallback).
            case 1:
                // Case 1 passes the new site target to the overload below, which forwards it to
                // LocationPickerMiddleware.
                invoke((SiteTarget.ZonedOrigin) p1);
                return Unit.C;
            // Case 2, the picked device contact's name lookup callback (FirstAndLastNameCallback), stands inline in
            // PassengerPickerReducer (ChatInputAction.ContactSelected).
            case 2:
                Result nameResult = (Result) p1;
                Object value = nameResult.value;
                Contact con = (Contact) this.source;
                // When the name lookup did not fail, the formatted name path runs.
                if (!(value instanceof Result.Failure)) {
                    invoke((FirstAndLastName) value);
                }
                // When Result.C gives a non-null value that is not a CancellationException, the
                // contact's raw name and phone are dispatched after the log line. A cancellation
                // dispatches nothing.
                if (Result.C(nameResult.value) != null && !(Result.C(nameResult.value) instanceof java.util.concurrent.CancellationException)) {
                    Logger3.INSTANCE.log("Error while loading first and last name");
                    String ne = con.getName();
                    String phone = con.getPhone();
                    PassengerPickerReducer reducer = (PassengerPickerReducer) this.receiver;
                    OrderContext context = reducer.pickerContext.getRideContext();
                    Intrinsics.F(context, "context");
                    reducer.dispatch(new UiAction.EditPassengerInfo(ne, phone, false, context, (PassengerFlow.Request) this.target));
                }

                return Unit.C;
            default:
                // The default case returns a new PickupTimePickerViewHolder rather than Unit.
                // receiver is used as the activity, source as both view groups, and the pickup
                // mode uses the pickup sheet's ride context.
                invoke((OrderStepState.PickupTimePickerState) p1);
                return new PickupTimePickerViewHolder((androidx.fragment.app.FragmentActivity)
                    receiver,
                    (ViewGroup) source,
                    (ViewGroup) source,
                    new TimePickerMode.Pickup(((PickupSheetViewHolder) target).rideContext));
        }
    }

    public final Object receiver;
    public final Object source;
    public final Object target;

    public final int caseIndex;

    /**
     * Only passes its argument to Intrinsics.F under the name "<unused var>".
     */
    private void invoke(OrderStepState.PickupTimePickerState obj) {
        Intrinsics.F(obj, "<unused var>");
    }

    private void invoke(SiteTarget.ZonedOrigin zon) {
        Intrinsics.F(zon, "newSiteTarget");
        // The route point's type and the picked location's analytics type go with the new site
        // target to pickLocationForSite.
        CatalogSession type = ((RoutePointState) source).type;
        SearchType analyticsLocationType = ((LocationPickerMiddleware.PickedLocationInfo) target).analyticsLocationType;
        ((LocationPickerMiddleware) receiver).pickLocationForSite(analyticsLocationType, type, zon);
    }

    private void invoke(FirstAndLastName name) {
        PassengerPickerReducer reducer = (PassengerPickerReducer) receiver;
        CompositeHelper compositeHelper = reducer.nameFormatter;
        String ne = ((Contact) source).getName();
        compositeHelper.getClass();
        // The display name is built by the static formatDisplayName from the contact's name and
        // the looked-up first and last name. The getClass call above throws if the helper is null.
        String str = CompositeHelper.formatDisplayName(ne, name);
        String str2 = ((Contact) source).getPhone();
        Object obj3 = reducer.pickerContext.getRideContext();
        Intrinsics.F(obj3, "context");
        // The dispatched edit carries the formatted name, the contact's phone, false, the ride
        // context, and target as the passenger request.
        reducer.dispatch(new UiAction.EditPassengerInfo(str, str2, false, (OrderContext) obj3, (PassengerFlow.Request) target));
    }
}
