/*
 * One function object whose behaviour is fixed by the variant given to the constructor. invoke
 * casts its argument to the type that variant expects, so a wrong argument type fails with
 * ClassCastException. Most variants read a value out of an AppState, such as the current action,
 * route points or house. The logging and semantics variants act through side effects and return
 * HT2.C. Any variant number outside 0 to 12 falls to the default, which returns the current
 * action.
 */
package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import android.content.Context;

public final class ActionDispatcher3 implements wE0 {
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        // Variant 13, or a negative value, reaches the default branch.
        switch (this.variant) {
            case 0: {
                Context context = (Context) obj;
                H01.F(context, "context");
                return new ClientService(context);
            }
            case 1: {
                AppState appState = (AppState) obj;
                H01.F(appState, "appState");
                Action4 currentAction = appState.currentAction;
                if (currentAction != null) {
                    Class<?> cls = currentAction.getClass();
                    // Maps the current action's class through F62.C.Code; with no current action
                    // the result is null.
                    return F62.C.Code(cls);
                }
                return null;
            }
            case 2: {
                AppState appState = (AppState) obj;
                H01.F(appState, "it");
                return OrderStateKt.getRoutePoints(appState);
            }
            case 3: {
                Object value = ((K92) obj).C;
                // Success is logged only when the value is not a K92.cON. Failure is checked
                // separately, and both paths return HT2.C, so the outcome changes only what is
                // logged.
                if (!(value instanceof K92.cON)) {
                    Logger logSink = Logger.INSTANCE;
                    logSink.info("DeleteRecent Success");
                }
                Throwable exceptionOrNull = K92.C(((K92) obj).C);
                if (exceptionOrNull != null) {
                    Logger logSink2 = Logger.INSTANCE;
                    logSink2.error("DeleteRecent Failed: " + exceptionOrNull);
                    return HT2.C;
                }
                return HT2.C;
            }
            case 4: {
                AppState appState = (AppState) obj;
                H01.F(appState, "it");
                Action4 currentAction = appState.currentAction;
                Action4.EditPickupTimeWithActions ride = currentAction instanceof Action4.EditPickupTimeWithActions ? (Action4.EditPickupTimeWithActions) currentAction : null;
                SiteState siteState = ride != null ? SiteSelectors.findSiteState(appState, ride.context) : null;
                // A pair is returned only when the action is EditPickupTimeWithActions and a site
                // state exists for its context; otherwise null.
                if (ride != null && siteState != null) {
                    return new Pair2<>(ride, siteState);
                }
                return null;
            }
            case 5: {
                RideListItem rideListItem = (RideListItem) obj;
                H01.F(rideListItem, "state");
                Class<?> cls = rideListItem.getClass();
                return F62.C.Code(cls);
            }
            case 6: {
                AppState appState = (AppState) obj;
                H01.F(appState, "it");
                Action4 currentAction = appState.currentAction;
                Action4.HousePicker housePicker = currentAction instanceof Action4.HousePicker ? (Action4.HousePicker) currentAction : null;
                if (housePicker != null) {
                    return housePicker.house;
                }
                return null;
            }
            case 7: {
                String str = (String) obj;
                H01.F(str, "it");
                Logger logSink = Logger.INSTANCE;
                // The HTTP tag is set before the message is written.
                logSink.tag("HTTP");
                logSink.message(str);
                return HT2.C;
            }
            case 8:
                // Variant 8 does nothing beyond this H01.F call and returns HT2.C.
                H01.F((Q31) obj, "$this$Json");
                return HT2.C;
            case 9: {
                ValueStore valueStore = (ValueStore) obj;
                H01.F(valueStore, "$this$semantics");
                BuilderUtils2.applySemantics(valueStore);
                return HT2.C;
            }
            case 10: {
                ProcessorState processorState = (ProcessorState) obj;
                H01.F(processorState, "it");
                return processorState.value;
            }
            case 11: {
                PickupTimePickerState pickerState = (PickupTimePickerState) obj;
                H01.F(pickerState, "it");
                PickerScreen screen = pickerState.screen;
                // Yields the screen's class, or null when the picker has no screen.
                return screen != null ? screen.getClass() : null;
            }
            case 12: {
                AppState appState = (AppState) obj;
                SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
                H01.F(appState, "it");
                return appState;
            }
            default: {
                AppState appState = (AppState) obj;
                H01.F(appState, "it");
                return appState.currentAction;
            }
        }
    }

    /**
     * The variant must be set at construction; it selects the branch for every later invoke.
     */
    public ActionDispatcher3(int i) {
        this.variant = i;
    }
}
