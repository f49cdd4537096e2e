/*
 * One function class whose selector picks one of eight small mappings. The mappings read parts of
 * an AppState or RideState, build a sheet holder or an error event from the argument, or return
 * nothing. A selector with no case, negative or above 7, treats the argument as a Throwable and
 * returns Failures.wrap of it. Each numbered case checks its argument with
 * NullCheck.requireParameter; the fallback does not.
 */
package unnamed;

import android.view.ViewGroup;

import com.ixratia.app.obj.PaymentMethod;

public final class ViewFunctionDispatch implements SingleArgFunction {
    public final int selector;

    public ViewFunctionDispatch(int i) {
        this.selector = i;
    }

    @Override public final Object invoke(Object app) {
        switch (selector) {
            case 0:
                AppState appState = (AppState) app;
                NullCheck.requireParameter(appState, "");
                // Case 0 returns the state unchanged once the check passes.
                return appState;
            case 1:
                AppState appState3 = (AppState) app;
                NullCheck.requireParameter(appState3, "");
                Address address = appState3.a;
                // Returns the class of appState3.a when it is present, otherwise null.
                return address != null ? address.getClass() : null;
            case 2:
                ViewGroup viewGroup = (ViewGroup) app;
                NullCheck.requireParameter(viewGroup, "");
                DeleteCardSheetHolder sheetHolder = new DeleteCardSheetHolder(viewGroup);
                return sheetHolder;
            case 3:
                AppState appState4 = (AppState) app;
                NullCheck.requireParameter(appState4, "");
                Action action = appState4.B;
                // Returns the pending action only when it is an Action4.EditFlight. Any other
                // action, or none, gives null.
                boolean isEditFlight = action instanceof Action4.EditFlight;
                Action4.EditFlight editFlight = isEditFlight ? (Action4.EditFlight) action : null;
                return editFlight;
            case 4:
                PaymentMethod it = (PaymentMethod) app;
                NullCheck.requireParameter(it, "");
                // Case 4 checks its argument and always returns null.
                return null;
            case 5:
                AppState appState2 = (AppState) app;
                NullCheck.requireParameter(appState2, "");
                // Each step may come up empty. A missing ride details, a missing rateSource, or a
                // rateSource that is not a RateStateHolder all give null.
                RideScreenState.RideDetails orderHistoryState = OrderStateKt.getOrderHistoryState(appState2);
                RateState rateState = null;
                RateStateSource rateStateSource = orderHistoryState != null ? orderHistoryState.rateSource : null;
                RateStateSource.RateStateHolder holder = rateStateSource instanceof RateStateSource.RateStateHolder ? (RateStateSource.RateStateHolder) rateStateSource : null;
                if (holder != null) {
                    rateState = holder.rateState;
                }
                return rateState;
            case 6:
                String errorText = (String) app;
                NullCheck.requireParameter(errorText, "");
                // The argument string becomes the event text as is.
                ErrorEvent.Text event = new ErrorEvent.Text(errorText);
                return event;
            case 7:
                RideState state = (RideState) app;
                NullCheck.requireParameter(state, "");
                ServicePickerState servicePickerState = state.servicesState;
                String selectedServiceId = servicePickerState.selectedServiceId;
                // The selected id is paired with the ServicePickerState it came from.
                ValuePair<String, ServicePickerState> pair = new ValuePair<>(selectedServiceId, servicePickerState);
                return pair;
        }
        // Only selectors with no case reach here. The argument must be a Throwable, or the cast
        // throws ClassCastException.
        Throwable e = (Throwable) app;
        return Failures.wrap(e);
    }
}
