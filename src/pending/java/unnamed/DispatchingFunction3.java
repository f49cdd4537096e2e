/*
 * Packs several unrelated one-argument callbacks into one class: caseIndex picks a branch in
 * invoke, and target is the object that branch casts and works on, so each index must be paired
 * with a target and argument of the types its branch expects or a ClassCastException follows. Most
 * branches check the argument, then forward an event to a store or screen and return Unit, or
 * build a view holder or derived state. Index 1 has no branch of its own and, like any index not
 * listed, runs the default branch.
 */
package unnamed;

import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.app.obj.User2;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.uilib.components.Cell;

import kotlin.NoWhenBranchMatchedException;

public final class DispatchingFunction3 implements UnaryFunction {

    public final int caseIndex;
    public final Object target;

    public DispatchingFunction3(int i, Object target) {
        caseIndex = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        switch (caseIndex) {
            case 0:
                TextEditChange change = (TextEditChange) param;
                NullChecks.checkParameter(change, "it");
                AddCardScreen screen = (AddCardScreen) target;
                CardEntryEvent.CvvInputChanged event = new CardEntryEvent.CvvInputChanged(change);
                screen.onReceive(event);
                return Unit.INSTANCE;

            // Case 1, the airport pickup details step's binding (with its board and passenger listeners), stands inline
            // in FlightDetailsView.onPickupDetails.
            case 2:
                // A value that is not a failure is treated as a PhotoSource and sent as
                // PhotoSelected; a failure yields its throwable, which is converted to an error
                // and sent to the same store.
                Outcome result = (Outcome) param;
                Object value = result.value;
                EventStore store = (ProfileImageStore) target;
                if (!(value instanceof Outcome.Failure)) {
                    PhotoSource photoSource = (PhotoSource) value;
                    NullChecks.checkParameter(photoSource, "photoSource");
                    ProfileImageEvent.PhotoSelected photoSelected = new ProfileImageEvent.PhotoSelected(photoSource);
                    store.onReceive(photoSelected);
                }
                Throwable throwable = Outcome.exceptionOrNull(result.value);
                if (throwable != null) {
                    ApiErrorWrapper apiErrorWrapper = MiscUtils2.errorResult(ThrowableErrorKt.toError(throwable));
                    store.onReceive(apiErrorWrapper);
                }
                return Unit.INSTANCE;

            case 3:
                AppState appState = (AppState) param;
                NullChecks.checkParameter(appState, "it");
                // Returns the ride state as active, computed from the app state and the sheet's
                // ride context.
                return RideContextKt.getRideStateAsActive(appState, ((ConfirmationSheet) target).rideContext);

            case 4:
                ViewGroup parent = (ViewGroup) param;
                NullChecks.checkParameter(parent, "container");
                Screens.EditWelcomeBoardText editScreen = (Screens.EditWelcomeBoardText) target;
                // The new holder receives a dispatcher with index 9 over the same screen and a
                // text context factory for it.
                FunctionDispatcher2 dispatcher2 = new FunctionDispatcher2(9, editScreen);
                TextContextFactory factory = new TextContextFactory(editScreen);
                return new EditWelcomeBoardTextHolder(parent, dispatcher2, factory);

            case 5:
                NullChecks.checkParameter((EffectScope) param, "$this$DisposableEffect");
                MutableValue mutableValue = (MutableValue) target;
                return new DisposableValue(0, mutableValue);

            case 6:
                Action2 action = (Action2) param;
                NullChecks.checkParameter(action, "$this$AddCardThreeDSecureProvider");
                ((ReduxStore) target).onReceive(action);
                return Unit.INSTANCE;

            case 7:
                // The item at the position counts as a match only when it is a MessageViewHolder;
                // the result is a Boolean.
                int pos = (Integer) param;
                ViewItem<ChatMessageViewHolder> viewItem = ((PassengerPickerView) target).listAdapter.getItem(pos);
                Object match = (Object) viewItem instanceof MessageViewHolder ? (MessageViewHolder) (Object) viewItem : null;
                return match != null;

            case 8:
                NullChecks.checkParameter((AppState) param, "it");
                return ((ValueSource.Holder) target).content;

            case 9:
                AppState rideState = (AppState) param;
                NullChecks.checkParameter(rideState, "it");
                AddressHolder holder = (AddressHolder) target;
                // The site mapper runs on the same state once for the train capability and again
                // for train-with-origin; a null site or site info leaves that flag null.
                SiteState site = holder.rideFlow.siteMapper.invoke(rideState);
                SiteTypes.Site siteInfo;
                Boolean canHaveTrain;
                if (site != null && (siteInfo = site.getSite()) != null) {
                    canHaveTrain = SiteUtilsKt.canHaveTrain(siteInfo);
                } else {
                    canHaveTrain = null;
                }
                RideFlow rideFlow = holder.rideFlow;
                SiteState site2 = rideFlow.siteMapper.invoke(rideState);
                SiteTypes.Site siteInfo2;
                Boolean trainWithOrigin;
                if (site2 != null && (siteInfo2 = site2.getSite()) != null) {
                    trainWithOrigin = SiteUtilsKt.isTrainWithOrigin(siteInfo2);
                } else {
                    trainWithOrigin = null;
                }
                PickupTimePickerState picker = rideFlow.primaryMapper.invoke(rideState);
                AccessState welcome = picker != null ? picker.welcomeBoardState : null;
                // A Trio results only when both flags and the picker's welcome-board state are
                // non-null, otherwise null.
                return canHaveTrain != null && trainWithOrigin != null && welcome != null ? new Trio<>(canHaveTrain, trainWithOrigin, welcome) : null;

            case 10:
                int index = (Integer) param;
                FunctionSignature signature = (FunctionSignature) target;
                // Formats one parameter as name, colon and type name; for example name "amount"
                // with type name "java.lang.String" gives "amount: java.lang.String". An index
                // past parameterNames throws ArrayIndexOutOfBoundsException.
                String parameter = signature.parameterNames[index];
                return parameter + ": " + signature.getParameterType(index).getName();

            case 11:
                NullChecks.checkParameter((CatalogState) param, "<unused var>");
                RideScreen2 rideScreen = (RideScreen2) target;
                // The catalog state is only checked; the modal view is built from the screen's
                // activity, ride context and its modal container passed twice.
                return new RideModalView(rideScreen.activity, rideScreen.rideContext, rideScreen.modalViewContainer, rideScreen.modalViewContainer);

            case 12:
                NullChecks.checkParameter(param, "it");
                // Ignores the argument after its check and returns whatever the wrapped nullary
                // function returns.
                return ((NullaryFunction) target).invoke();

            default:
                // Maps the app state through the picker's state mapper and returns the result cast
                // to ServicePickerState2.
                AppState currentState = (AppState) param;
                NullChecks.checkParameter(currentState, "it");
                ServicePickerView pickerView = (ServicePickerView) target;
                return ((ServicePickerState2) pickerView.deps.stateMapper.invoke(currentState));

        }
    }
}
