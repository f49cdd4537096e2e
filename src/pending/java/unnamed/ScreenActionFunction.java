/*
 * Acts as a Kotlin one-argument function whose branch is chosen by classId, with screenView cast
 * to a different view or holder type in each branch. Some branches select part of an AppState for
 * a view. Others act on the view: they install a touch listener, wire image-load listeners,
 * dispatch actions or set a title. A classId paired with a screenView of the wrong type throws
 * ClassCastException when its cast runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;
import com.ixratia.app.obj.UserProfile;

public final class ScreenActionFunction implements Function1 {
    public final int classId;
    public final Object screenView;

    public ScreenActionFunction(int i, Object obj) {
        this.classId = i;
        this.screenView = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                AppState it = (AppState) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ViewContext context = ((ContextualView) this.screenView).context;
                Intrinsics.checkNotNullParameter(context, "context");
                ContextState contextState = AppStateSelectors.getContextState(it, context);
                // A null context state, or any content other than Active, yields null.
                ContextContent content = contextState != null ? contextState.content : null;
                return content instanceof ContextContent.Active ? (ContextContent.Active) content : null;
            }
            case 1: {
                AppState it = (AppState) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The sheet supplies the context that is passed with the state to
                // RideContextKt.getCatalog.
                return RideContextKt.getCatalog(it, ((CatalogSheet) this.screenView).context);
            }
            case 2: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "appState");
                // Acts only while the state has no account, and each such call installs the
                // listener on the code input view again.
                if (appState.account == null) {
                    ViewHelpers.installTouchListener(((PhoneVerifyView) this.screenView).codeInputView);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AppState it = (AppState) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return RideContextKt.contextState(it, ((ConfirmationSheet) this.screenView).rideContext);
            }
            case 4: {
                ImageRequestCallbacks request = (ImageRequestCallbacks) obj;
                Intrinsics.checkNotNullParameter(request, "$this$load");
                IncomingPictureViewHolder viewHolder = (IncomingPictureViewHolder) this.screenView;
                // All five listeners are set before retry(), so any callback it triggers reaches
                // this view holder.
                request.setPercentListener(new PercentSwitchFunction(5, viewHolder));
                request.setProgressListener(new ImageSizeUpdater(viewHolder, request));
                request.setSuccessListener(new ActionLambda(4, viewHolder));
                request.setCompleteListener(new SupplierDispatcher(4, viewHolder));
                request.setErrorListener(new ErrorActionDispatcher(4, viewHolder));
                request.retry();
                return Unit.INSTANCE;
            }
            case 5: {
                AppState it = (AppState) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                RideContext rideContext = ((DeliveryFlow.DeliveryDetails) this.screenView).rideContext;
                Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                ModalState.Parameters parameters = RideContextKt.getRouteStatus(it, rideContext);
                // Each step is null-safe: no route status, no modal, or a modal other than
                // PassengerPickerState gives null.
                ModalContent modalState = parameters != null ? parameters.modalState : null;
                ModalContent.PassengerPickerState passengerPickerState = modalState instanceof ModalContent.PassengerPickerState ? (ModalContent.PassengerPickerState) modalState : null;
                if (passengerPickerState != null) {
                    return passengerPickerState.subState;
                }
                return null;
            }
            case 6: {
                ArrivalTime it = (ArrivalTime) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AddressHolder addressHolder = (AddressHolder) this.screenView;
                // The ride context is read from the provider at call time, not when this function
                // was built.
                RideContext context = addressHolder.contextProvider.get();
                Intrinsics.checkNotNullParameter(context, "context");
                addressHolder.dispatch(new BoardAction.UpdateTime(context, null, null, it, true));
                return Unit.INSTANCE;
            }
            case 7: {
                UserProfile it = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ((ProfileEditView) this.screenView).phoneNumberCell.setTitle(it.getPhone().format());
                return Unit.INSTANCE;
            }
            case 8: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "appState");
                ServicePickerState state = ((ServicePickerView) this.screenView).deps.selector.invoke(appState);
                // Pairs presentingState with selectedServiceId, or returns null when the selector
                // finds no picker state.
                return state != null ? new Holder<>(state.presentingState, state.selectedServiceId) : null;
            }
            default: {
                // Any classId outside 0 to 8 lands here and uses the argument as the string for an
                // OpenUrl action.
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                DeepLinkAction.OpenUrl action = new DeepLinkAction.OpenUrl(it);
                StateBinder binder = (StateBinder) this.screenView;
                // The binder is null-checked before the action is dispatched through the default
                // StateBinderActions.
                binder.getClass();
                StateBinderActions.Defaults.dispatchAction(binder, action);
                return Unit.INSTANCE;
            }
        }
    }
}
