/*
 * Maps one input to a result through a branch picked by the fixed id, often selecting a piece of
 * AppState or another state object, or turning a callback value into a dispatched event or Unit.
 * It holds no state beyond the id, so one instance can serve any number of calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.android.SingleScreenActivity;
import android.content.Intent;
import android.view.ViewGroup;

import com.ixratia.app.obj.Subscription;
import com.ixratia.app.obj.User2;

/**
 * The id fixed at construction picks the branch. Any id outside 0 to 15, and 6 (now inline in
 * OnboardingScreen), takes the default branch.
 */
public final class LambdaRouter implements Function1 {
  public final int id;

  public LambdaRouter(int i) {
    this.id = i;
  }

  @Override
  public final Object invoke(Object obj) {
    Object isRetry;
    Boolean enabled;
    ArrivalTime startTime;
    Subscription subscription;
    // endTime and settings start as null so that case 10 returns null unless all its required
    // values are present.
    ArrivalTime endTime = null;
    Object settings = null;
    switch (this.id) {
      case 0:
        UpdateResult updateResult = (UpdateResult) obj;
        Intrinsics.checkNotNullParameter(updateResult, "it");
        int i = updateResult.resultCode;
        // A result code of 0 is dispatched as the cancelled event; any other code, for example -1,
        // is passed into a Finished event.
        if (i == 0) {
          ActionDispatcher.Companion.dispatch(PaymentEvent.InAppUpdateDialogConfirmationImmediateCancelled.INSTANCE);
        } else {
          ActionDispatcher.Companion.dispatch(new PaymentEvent.InAppUpdateDialogConfirmationImmediateFinished(i));
        }
        return Unit.INSTANCE;
      case 1:
        AppState ai = (AppState) obj;
        Intrinsics.checkNotNullParameter(ai, "it");
        PhoneAuthState.PinEntry pinEntry = OrderStateKt.getPinEntry(ai);
        // Returns the boxed retry flag, or null when the state has no pin entry.
        if (pinEntry != null) {
          isRetry = Boolean.valueOf(pinEntry.isRetry);
        } else {
          isRetry = null;
        }
        return isRetry;
      case 2:
        ViewGroup viewGroup = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        return new ContainerHolder(viewGroup);
      case 3:
        FlightSearchState flightSearchState = (FlightSearchState) obj;
        Intrinsics.checkNotNullParameter(flightSearchState, "it");
        // Identity branch: the state is null-checked and returned unchanged.
        return flightSearchState;
      case 4:
        AppState ai2 = (AppState) obj;
        Intrinsics.checkNotNullParameter(ai2, "it");
        return OrderStateKt.getOrderHistoryContext(ai2);
      case 5:
        AppState ai3 = (AppState) obj;
        Intrinsics.checkNotNullParameter(ai3, "it");
        return OrderStateKt.getOrderPassengerInfo(ai3);
      // Case 6, the onboarding step's class (OnboardingScreen's state key), stands inline in
      // OnboardingScreen.
      case 7:
        Result result = (Result) obj;
        // The Result is ignored; only its cast to Result can fail.
        return Unit.INSTANCE;
      case 8:
        Pair2 pair2 = (Pair2) obj;
        Intrinsics.checkNotNullParameter(pair2, "<destruct>");
        Object firstValue = pair2.first;
        // Both components are unboxed as Boolean, so a null or non-Boolean value throws, yet the
        // returned pair holds the original objects, not the unboxed flags.
        boolean firstFlag = ((Boolean) firstValue).booleanValue();
        Object secondValue = pair2.second;
        boolean secondFlag = ((Boolean) secondValue).booleanValue();
        return new Pair2(firstValue, secondValue);
      case 9:
        PhoneNumberState phoneNumberState = (PhoneNumberState) obj;
        Intrinsics.checkNotNullParameter(phoneNumberState, "it");
        return phoneNumberState.value;
      case 10:
        AppState ai4 = (AppState) obj;
        Intrinsics.checkNotNullParameter(ai4, "it");
        PickupTimePicker timePicker = OrderStateKt.getPickupTimePicker(ai4);
        ArrivalTime arrivalTime = null;
        if (timePicker != null) {
          startTime = timePicker.startTime;
        } else {
          startTime = null;
        }
        PickupTimePicker timePicker2 = OrderStateKt.getPickupTimePicker(ai4);
        if (timePicker2 != null) {
          arrivalTime = timePicker2.selectedTime;
        }
        PickupTimePicker timePicker3 = OrderStateKt.getPickupTimePicker(ai4);
        if (timePicker3 != null) {
          enabled = timePicker3.enabled;
        } else {
          enabled = null;
        }
        // Settings are built only when start time, selected time and enabled flag are all
        // non-null, and each re-reads the picker from state; endTime may still be null. For
        // example, a picker whose enabled is null yields null.
        if (startTime != null && arrivalTime != null && enabled != null) {
          boolean isEnabled = enabled.booleanValue();
          PickupTimePicker timePicker4 = OrderStateKt.getPickupTimePicker(ai4);
          if (timePicker4 != null) {
            endTime = timePicker4.endTime;
          } else {
            endTime = null;
          }
          settings = new PickupTimeSheet.PickerSettings(arrivalTime, startTime, endTime, isEnabled);
        }
        return settings;
      case 11:
        AppState ai5 = (AppState) obj;
        Intrinsics.checkNotNullParameter(ai5, "it");
        User2 user = OrderStateKt.getOrderUser(ai5);
        // Null when there is no order user or the user has no subscriptions; otherwise the push
        // subscription value.
        if (user != null && (subscription = user.getSubscriptions()) != null) {
          return subscription.getPush();
        }
        return null;
      case 12:
        ProfileModal profileModal = (ProfileModal) obj;
        Intrinsics.checkNotNullParameter(profileModal, "it");
        // Returns the modal's runtime class, so all modals of one class give the same result.
        return profileModal.getClass();
      case 13:
        Screen screen = (Screen) obj;
        SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
        Intrinsics.checkNotNullParameter(screen, "it");
        return Reflection.C.Code(screen.getClass());
      case 14:
        // Only checks that the Intent is non-null; nothing else is done with it.
        Intrinsics.checkNotNullParameter((Intent) obj, "it");
        return Unit.INSTANCE;
      case 15:
        AppState ai6 = (AppState) obj;
        Intrinsics.checkNotNullParameter(ai6, "it");
        return OrderStateKt.getActiveSelection(ai6);
      default:
        // The input must be a Zone.RegularZone; any other type throws ClassCastException at the
        // cast.
        return Zone.Cluster.of((Zone.RegularZone) obj);
    }
  }
}
