/*
 * Packs many one-argument callbacks into a single Function1: kind, fixed at construction, selects
 * a branch, and target is the object that branch casts and acts on, such as a store to dispatch
 * to, a view to update or a registry to fill. Many branches null-check their argument, turn it
 * into an action or event and return Unit; some act as selectors and return a value from
 * application state. Branches that receive a Result run a success step when the value is not a
 * Result.Failure, then separately check Result.exceptionOrNull for an error. A kind without its
 * own case, including 5, runs the default branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.commons.geosearch.AutocompleteResult;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class EventDispatcher2 implements Function1 {
  public final int kind;
  public final Object target;

  /**
   * The target must have the type the chosen branch casts it to; a mismatch only shows up as
   * ClassCastException when invoke runs.
   */
  public EventDispatcher2(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        TextEditChange cardNumber = (TextEditChange) obj;
        Intrinsics.checkNotNullParameter(cardNumber, "it");
        CardEntryEvent.CardNumberInputChanged inputChanged = new CardEntryEvent.CardNumberInputChanged(cardNumber);
        CardEntryStore cardEntryStore = (CardEntryStore) this.target;
        cardEntryStore.getClass();
        cardEntryStore.dispatch(inputChanged);
        return Unit.INSTANCE;
      case 1:
        // Builds the five analytics properties in a fixed order; type and name are always null,
        // and source comes from the fail event's kind field.
        Pair2[] pairs = new Pair2[5];
        String reason = (String) obj;
        Intrinsics.checkNotNullParameter(reason, "it");
        SharedHelpers sharedHelpers = AnalyticsKt.sharedHelpers;
        AddCardFailResultEvent addCardFailResultEvent = (AddCardFailResultEvent) this.target;
        ClassRefs source = addCardFailResultEvent.kind;
        sharedHelpers.getClass();
        Intrinsics.checkNotNullParameter(source, "source");
        pairs[0] = new Pair2<>("source", source);
        pairs[1] = new Pair2<>("type", null);
        pairs[2] = new Pair2<>("options", addCardFailResultEvent.options);
        pairs[3] = new Pair2<>("name", null);
        pairs[4] = new Pair2<>("reason", reason);
        MappedSequence sequence = MiscUtils3.transform(Sequencer.asSequence(ListUtil.asList(pairs)));
        // A LinkedHashMap keeps the pairs in insertion order; if the mapper yields a duplicate
        // key, the later value replaces the earlier one.
        LinkedHashMap properties = new LinkedHashMap<>();
        for (Iterator iterator = sequence.source.iterator(); iterator.hasNext();) {
          Object element = iterator.next();
          Pair2 pair = (Pair2) sequence.mapper.invoke(element);
          properties.put(pair.first, pair.second);
        }
        Map readOnlyProperties = MapUtils.toReadOnly(properties);
        List destinations = Lists.of(EventSource.SNOWPLOW);
        // The read-only map goes into one action event whose only destination is SNOWPLOW, and
        // tracking is handed to a coroutine launched in the analytics scope.
        ActionEvent event = new ActionEvent("Billing - Add Card - Fail", readOnlyProperties, destinations);
        CoroutineLauncher.launch(AnalyticsKt.scope, null, null, new TrackEventJob(event, null), 3);
        return Unit.INSTANCE;
      case 2:
        AppState ai = (AppState) obj;
        Intrinsics.checkNotNullParameter(ai, "it");
        // Selector branch: returns whatever findById gives for the QuickSelect target's id.
        return OrderStateKt.findById(ai, ((QuickSelect) this.target).id);
      case 3:
        Object photoValue = ((Result) obj).value;
        ProfileImageStore profileImageStore = (ProfileImageStore) this.target;
        // On success the value must be Unit; the cached profile bitmap, if any, is recycled and
        // cleared before PhotoUploaded is sent, so the cache never holds a recycled bitmap.
        if (!(photoValue instanceof Result.Failure)) {
          Unit unit = (Unit) photoValue;
          if (!Intrinsics.areEqual(null, ProfilePhotoCache.bitmap)) {
            Bitmap bitmap = ProfilePhotoCache.bitmap;
            if (bitmap != null) {
              bitmap.recycle();
            }
            ProfilePhotoCache.bitmap = null;
          }
          ProfileAction.PhotoUploaded photoUploaded = ProfileAction.PhotoUploaded.INSTANCE;
          profileImageStore.getClass();
          ReceiverDefaults.invokeReceive(profileImageStore, photoUploaded);
        }

        // Errors are converted to an API error and dispatched to the same store as an ErrorEvent.
        Throwable e = Result.exceptionOrNull(((Result) obj).value);
        if (e != null) {
          ErrorEvent errorEvent = MiscUtils2.errorResult(ThrowableErrorKt.toError(e));
          profileImageStore.getClass();
          profileImageStore.dispatch(errorEvent);
        }
        return Unit.INSTANCE;
      case 4:
        Object tokenValue = ((Result) obj).value;
        if (!(tokenValue instanceof Result.Failure)) {
          String token = (String) tokenValue;
          Intrinsics.checkNotNullParameter(token, "token");
          NewTokenAction.Received action = new NewTokenAction.Received(token);
          PushTokenStore pushTokenStore = (PushTokenStore) this.target;
          pushTokenStore.getClass();
          pushTokenStore.dispatch(action);
        }

        Throwable e2 = Result.exceptionOrNull(((Result) obj).value);
        // Token errors are only logged; the push token store receives nothing on failure.
        if (e2 != null) {
          Logger.INSTANCE.log(e2);
        }
        return Unit.INSTANCE;
      // Case 5, the support sheet's view model for a support sheet state, stands in
      // SupportBottomSheet (viewModelFor).
      case 6:
        ViewParent2 parent = (ViewParent2) obj;
        Intrinsics.checkNotNullParameter(parent, "parent");
        return PopupLayoutUtils.createPopupLayout((Provider) this.target, parent, null);
      case 7:
        PassengerPickerState passengerState = (PassengerPickerState) obj;
        Intrinsics.checkNotNullParameter(passengerState, "state");
        PassengerPickerView passengerPickerView = (PassengerPickerView) this.target;
        passengerPickerView.getClass();
        String str = passengerState.query;
        // The clear button disappears when the query is null or empty.
        int i = (str == null || str.length() == 0) ? View.GONE : View.VISIBLE;
        passengerPickerView.clearButton.setVisibility(i);
        return Unit.INSTANCE;
      case 8:
        PickupSheetViewHolder pickupSheetViewHolder = (PickupSheetViewHolder) this.target;
        // No null check here: the argument is only cast, so a null TimeInstant is stored as is.
        pickupSheetViewHolder.servicesScrollHelper.selectedTime = (TimeInstant) obj;
        return Unit.INSTANCE;
      case 9:
        AppState ai2 = (AppState) obj;
        Intrinsics.checkNotNullParameter(ai2, "it");
        // Returns the route's time, or null when no route info exists for the target's route id.
        DeliveryState deliveryState = RideContextKt.getRouteInfo(ai2, ((RideScreen.Args) this.target).routeId);
        if (deliveryState != null) {
          return deliveryState.time;
        }
        return null;
      case 10:
        // Unboxing throws NullPointerException for a null Boolean; true shows the indicator, false
        // hides it with GONE so it takes no layout space.
        boolean visible = ((Boolean) obj).booleanValue();
        ((AddressHolder) this.target).indicatorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
      case 11:
        RatingReason ratingReason = (RatingReason) obj;
        Intrinsics.checkNotNullParameter(ratingReason, "it");
        RatingActions ratingActions = RatingActions.INSTANCE;
        RateJourneyBottomSheet sheet = (RateJourneyBottomSheet) this.target;
        NavigationRoute rateContext = sheet.rateContext;
        ratingActions.getClass();
        // The sheet's rateContext must be non-null, checked before the ReasonSelected action is
        // dispatched back through the sheet itself.
        Intrinsics.checkNotNullParameter(rateContext, "rateContext");
        sheet.dispatch(new RatingAction.ReasonSelected(rateContext, ratingReason));
        return Unit.INSTANCE;
      // Only unboxes the flag and touches the target, so a null flag or null target throws;
      // nothing else happens.
      case 12:
        ((Boolean) obj).booleanValue();
        ((SharedHelpers) this.target).getClass();
        return Unit.INSTANCE;
      case 13:
        Object autocompleteValue = ((Result) obj).value;
        if (!(autocompleteValue instanceof Result.Failure)) {
          AutocompleteResult result = (AutocompleteResult) autocompleteValue;
          CoroutineApiHolder coroutineApiHolder = (CoroutineApiHolder) this.target;
          ActionHandler11 wait = coroutineApiHolder.store;
          // A null store silently drops a successful autocomplete result; failures are only
          // logged.
          if (wait != null) {
            wait.invoke(result);
          }
        }

        Throwable e3 = Result.exceptionOrNull(((Result) obj).value);
        if (e3 != null) {
          Logger.INSTANCE.log(e3);
        }
        return Unit.INSTANCE;
      case 14:
        ViewGroup container = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(container, "container");
        SiteSelector siteSelector = (SiteSelector) this.target;
        // Creates a new sheet on each call, passing the selector's sites and the sub-sites of its
        // parent site.
        SiteSelectorSheet siteSelectorSheet = new SiteSelectorSheet(container, siteSelector.sites, SiteUtilsKt.getSubSites(siteSelector.parentSite));
        return siteSelectorSheet;
      case 15:
        RootOwnerAdapter adapter = (RootOwnerAdapter) obj;
        Intrinsics.checkNotNullParameter(adapter, "$this$withAssistedDI");
        SplashScreenView2 splashView = (SplashScreenView2) this.target;
        Supplier2 supplier = () -> splashView.hostActivity();
        Class activityClazz = Activity.class;
        ClassReference activityRef = Reflection.C.Code(activityClazz);
        SerializableTypeRegistry.Companion.getClass();
        // The key type depends on whether the Activity class is in registeredTypes, ForType when
        // it is and ForClass otherwise; binding and resolving both apply this rule so the lookup
        // uses the same key that was bound.
        Key3 key = SerializableTypeRegistry.registeredTypes.contains(activityRef)
            ? new Key3.ForType(Reflection.Code(activityClazz))
            : new Key3.ForClass(activityRef);
        ScopedProviderRegistry scopedProviderRegistry = adapter.registry;
        // The supplier is bound before the lookups below, and hostActivity runs only when the
        // supplier is invoked, not at bind time.
        scopedProviderRegistry.bind(key, supplier);
        ClassReference activityRef2 = Reflection.C.Code(activityClazz);
        Object resolved = scopedProviderRegistry.provider(
            SerializableTypeRegistry.registeredTypes.contains(activityRef2)
                ? new Key3.ForType(Reflection.Code(activityClazz))
                : new Key3.ForClass(activityRef2)
        ).get();
        Class resultListenerClazz = ResultListener3.class;
        ClassReference resultListenerRef = Reflection.C.Code(resultListenerClazz);
        Key3 resultListenerKey = SerializableTypeRegistry.registeredTypes.contains(resultListenerRef)
            ? new Key3.ForType(Reflection.Code(resultListenerClazz))
            : new Key3.ForClass(resultListenerRef);
        // The ResultListener3 key follows the same ForType or ForClass rule, and the resolved
        // value is cast, so a binding of another type throws.
        ResultListener3 resultListener = (ResultListener3) scopedProviderRegistry.provider(resultListenerKey).get();
        Activity activity = (Activity) resolved;
        PreloadReducer preloadReducer = new PreloadReducer(activity, resultListener);
        splashView.getClass();
        // A new store is created from StateBinder.DEFAULT on each call and wired with the preload
        // reducer into the splash view's binder.
        ReduxStore<AppState, Action2> store = StateBinder.DEFAULT.create();
        NavigationBinding binding = new NavigationBinding(store, preloadReducer);
        splashView.binder.attach(binding);
        return Unit.INSTANCE;
      default:
        // On success the session id becomes a SessionCreated state; on error the throwable is
        // converted to a WheelyApiError and dispatched as ResendCodeFailed, both to the
        // verification reducer target.
        Object sessionValue = ((Result) obj).value;
        if (!(sessionValue instanceof Result.Failure)) {
          String sessionId = ((SessionResult) sessionValue).sessionId;
          Intrinsics.checkNotNullParameter(sessionId, "sessionId");
          VerificationReducer verificationReducer = (VerificationReducer) this.target;
          PinCodeState.SessionCreated sessionCreated = new PinCodeState.SessionCreated(sessionId);
          verificationReducer.getClass();
          verificationReducer.dispatch(sessionCreated);
        }

        Throwable error = Result.exceptionOrNull(((Result) obj).value);
        if (error != null) {
          WheelyApiError apiError = ThrowableErrorKt.toError(error);
          Intrinsics.checkNotNullParameter(apiError, "wheelyApiError");
          VerificationReducer verificationReducer2 = (VerificationReducer) this.target;
          PinCodeState.ResendCodeFailed resendCodeFailed = new PinCodeState.ResendCodeFailed(apiError);
          verificationReducer2.getClass();
          verificationReducer2.dispatch(resendCodeFailed);
        }

        return Unit.INSTANCE;
    }
  }

  /**
   * Fixes kind to 12 and keeps only the helper; the owner argument is not stored.
   */
  public EventDispatcher2(SharedHelpers sharedHelpers, ScopeOwner owner) {
    this.kind = 12;
    this.target = sharedHelpers;
  }
}
