/*
 * Runs one of ten branches chosen by kind, each casting target and the argument to its own types.
 * The branches update the active ride sheet and the add-card NFC hint, turn a payment outcome into
 * a status, derive a last route or a train origin from app state, emit an active-ride event,
 * finish a swipe dismissal, store a serializer and forward a boolean. Kinds 4 and 5 return
 * computed values; the others return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

public final class ActionHandler6 implements Function1 {

    public final int kind;

    public final Object target;

    public ActionHandler6(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ScreenState.HomeState homeState = (ScreenState.HomeState) obj;
                NullChecks.checkParameter(homeState, "it");
                // Without user state the call changes nothing. With it, progress views become GONE
                // and the header VISIBLE.
                if (homeState.userState != null) {
                    ActiveRideSheet activeRideSheet = (ActiveRideSheet) this.target;
                    activeRideSheet.progressContainer.setVisibility(View.GONE);
                    activeRideSheet.progressTitle.setVisibility(View.GONE);
                    activeRideSheet.header.setVisibility(View.VISIBLE);
                    // After the visibility switch the map presenter is refreshed; without user
                    // state it is not refreshed.
                    activeRideSheet.mapPresenter.refresh();
                }
                return Unit.INSTANCE;
            case 1:
                // The processor state's NFC error, if there is one, chooses both the hint text and
                // its colour.
                ProcessorState nfcState = (ProcessorState) obj;
                NullChecks.checkParameter(nfcState, "it");
                AddCardScreen addCardScreen = (AddCardScreen) this.target;
                NfcErrorType errorType = nfcState.nfcError;
                int errorIndex;
                // A null error maps to -1, which, like any mapped index other than 1 to 3, shows
                // the plain NFC description.
                if (errorType == null) {
                    errorIndex = -1;
                } else {
                    errorIndex = AddCardScreen.WhenMappings.$SwitchMap$unnamed$NfcErrorType[errorType.ordinal()];
                }
                String errorText;
                if (errorIndex == 1) {
                    errorText = ((androidx.fragment.app.FragmentActivity) addCardScreen.D())
                            .getString(com.ixratia.wheely.R.string.add_card_nfc_card_locked_error);
                } else if (errorIndex == 2) {
                    errorText = ((androidx.fragment.app.FragmentActivity) addCardScreen.D())
                            .getString(com.ixratia.wheely.R.string.add_card_nfc_unknown_card_error);
                } else if (errorIndex == 3) {
                    errorText = ((androidx.fragment.app.FragmentActivity) addCardScreen.D())
                            .getString(com.ixratia.wheely.R.string.add_card_nfc_do_not_move_fast_error);
                } else {
                    errorText = ((androidx.fragment.app.FragmentActivity) addCardScreen.D())
                            .getString(com.ixratia.wheely.R.string.add_card_nfc_description);
                }
                NullChecks.checkNotNull(errorText);
                RideViewHolder nfcErrorLayout = addCardScreen.binding;
                nfcErrorLayout.getText().setText(errorText);
                PropertyDelegate chatContext = addCardScreen.chatContext;
                int color;
                // Any non-null error shakes the hint and tints it red, even one whose text fell
                // back to the description. The Onboarding context picks the branded colour
                // variants in both states.
                if (errorType != null) {
                    ViewAnimations.shake(nfcErrorLayout.getRootView(), new ShakeListener(1));
                    if ((ChatContext) chatContext.getValue(addCardScreen, AddCardScreen.$$delegatedProperties[1]) == ChatContext.Onboarding.INSTANCE) {
                        color = com.ixratia.wheely.R.color.negative_text_branded;
                    } else {
                        color = com.ixratia.wheely.R.color.light_red;
                    }
                } else if ((ChatContext) chatContext.getValue(addCardScreen, AddCardScreen.$$delegatedProperties[1]) == ChatContext.Onboarding.INSTANCE) {
                    color = com.ixratia.wheely.R.color.secondary_text_branded;
                } else {
                    color = com.ixratia.wheely.R.color.grey_450;
                }
                // The same colour resource is applied to the text and also as the icon's tint.
                nfcErrorLayout.getText().setTextColor(((androidx.fragment.app.FragmentActivity) addCardScreen.D()).getColor(color));
                nfcErrorLayout.getIcon().setImageTintList(((androidx.fragment.app.FragmentActivity) addCardScreen.D()).getColorStateList(color));
                return Unit.INSTANCE;
            case 2:
                // exceptionOrNull splits the raw value into a success or a failure.
                Object value = ((Outcome) obj).value;
                Throwable throwable = Outcome.exceptionOrNull(value);
                PaymentStatus status;
                // A null throwable means success. The value is then cast to Unit, and the
                // cast fails for anything else.
                if (throwable == null) {
                    Unit unit = (Unit) value;
                    status = PaymentStatus.Success.INSTANCE;
                } else {
                    // A failure is converted to an API error and wrapped in PaymentStatus.Failed.
                    WheelyApiError error = ThrowableErrorKt.toError(throwable);
                    status = new PaymentStatus.Failed(error);
                }
                BlikPaymentWatcher blikPaymentWatcher = (BlikPaymentWatcher) this.target;
                // The status reaches the watcher through the receiver's default invokeReceive.
                ReceiverCallbacks.ReceiverDefaults.invokeReceive(blikPaymentWatcher, status);
                return Unit.INSTANCE;
            case 3:
                // Only the scale type changes; the bitmap itself is not used.
                NullChecks.checkParameter((Bitmap) obj, "it");
                ((ImageView) this.target).setScaleType(ImageView.ScaleType.FIT_CENTER);
                return Unit.INSTANCE;
            case 4:
                AppState appState = (AppState) obj;
                NullChecks.checkParameter(appState, "it");
                // Returns the route from getLastRoute instead of Unit.
                return RideContextKt.getLastRoute(appState, (RideContext) this.target);
            case 5:
                AppState currentState = (AppState) obj;
                NullChecks.checkParameter(currentState, "it");
                // The pickup selector reads the picker state from the app state; when there is
                // none, the result stays null.
                PickupTimePickerState pickupState = ((AddressHolder) this.target).pickupState.selector.invoke(currentState);
                String origin = null;
                if (pickupState != null) {
                    TravelItem option = pickupState.pickupMeetOption;
                    TravelItem.TrainOriginItem trainOrigin;
                    // Only a train-origin option supplies an origin. Any other option, or a null
                    // origin, yields "", so null means there is no picker state and "" means there
                    // is no train origin.
                    if (option instanceof TravelItem.TrainOriginItem) {
                        trainOrigin = (TravelItem.TrainOriginItem) option;
                    } else {
                        trainOrigin = null;
                    }
                    if (trainOrigin != null) {
                        origin = trainOrigin.origin;
                    }
                    if (origin == null) {
                        origin = "";
                    }
                }
                return origin;
            case 6:
                BookingState bookingState = (BookingState) obj;
                NullChecks.checkParameter(bookingState, "data");
                // An inactive booking emits nothing. An active one sends ActiveRideAppear with its
                // order id, state and details.
                if (bookingState.active) {
                    // The target is cast through EventOwner to ReceiverCallbacks in order to send
                    // the event.
                    ReceiverCallbacks receiver = (ReceiverCallbacks) (EventOwner) this.target;
                    String orderId = bookingState.orderId;
                    NullChecks.checkParameter(orderId, "orderId");
                    receiver.receive(new RideEvent.ActiveRideAppear(orderId, bookingState.state, bookingState.details));
                }
                return Unit.INSTANCE;
            case 7:
                NullChecks.checkParameter((View) obj, "it");
                SwipeDismissHolder holder = (SwipeDismissHolder) this.target;
                // The view leaves its container before the dismiss callback runs, so the callback
                // sees it already removed.
                holder.container.removeView(holder.view);
                holder.listeners.dismissCallback.onDismiss();
                return Unit.INSTANCE;
            case 8:
                ValueSerializer serializer = (ValueSerializer) obj;
                NullChecks.checkParameter(serializer, "it");
                ValueHolder4 valueHolder4 = (ValueHolder4) this.target;
                // Replaces whatever serializer the holder had before.
                valueHolder4.value = serializer;
                return Unit.INSTANCE;
            default:
                // Any kind above 8 lands here. Unlike the other branches, this value is not
                // null-checked before it reaches the callback.
                Boolean enabled = (Boolean) obj;
                ((BooleanCallbackHolder) this.target).callback.invoke(enabled);
                return Unit.INSTANCE;
        }
    }
}
