/*
 * Implements Invocable by switching on flag, so one class backs several callbacks. Flag 0 builds a
 * TransitHubsSheet from a LocationPicker, and flags 2 and 4 resolve a provider from a scoped
 * component and wrap it with the receiver view in a ScreenStateHolder; these branches return the
 * new object. Flags 1 and 5 react to an Outcome, acting on a success value and dispatching an
 * error on failure. The default branch wires activity-bound dependencies into a registry and
 * subscribes a VerificationReducer to a code view. These last three return UnitResult.INSTANCE.
 */
package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import android.app.Activity;
import android.view.ViewGroup;

import com.ixratia.app.obj.OrderHistoryItem;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.jvm.functions.Function1;

/**
 * One Invocable serves several callbacks. The flag picks the branch, and receiver and argument are
 * cast inside that branch, so each flag needs matching object types or the cast throws
 * ClassCastException. Any flag other than 0, 1, 2, 4 and 5 runs the default branch (case 3 now
 * stands on its own as OnboardingModule).
 */
public final class ContextInvoker implements Invocable {
    /**
     * Fixed at construction, so each instance always runs the same branch.
     */
    public final int flag;
    public final Object receiver;
    public final Object argument;

    public ContextInvoker(Object receiver, int flag, Object argument) {
        this.flag = flag;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (this.flag) {
            case 0: {
                // o is the container view; receiver must be a SingleScreenActivity and argument a
                // LocationPicker, whose fields pass unchanged to the sheet.
                ViewGroup vg = (ViewGroup) o;
                NullChecks.checkNotNullParameter(vg, "container");
                PickerDestinations.LocationPicker picker = (PickerDestinations.LocationPicker) argument;
                RideContext rideContext = picker.rideContext;
                RoutePointType pickingRoutPointType = picker.pickingRoutPointType;
                boolean showOtherCities = picker.showOtherCities;
                SingleScreenActivity activity = (SingleScreenActivity) receiver;
                String selectedCity = picker.selectedCity;
                String currentCityName = picker.currentCityName;
                List<SiteModels.Site> sites = picker.sites;
                return new TransitHubsSheet(vg, activity, rideContext, selectedCity, currentCityName, sites, pickingRoutPointType, showOtherCities);
            }
            case 1: {
                // argument must be a PaymentReducer, and receiver a ThreeDSPayment or null.
                Outcome outcome = (Outcome) o;
                Object value = outcome.value;
                PaymentReducer reducer = (PaymentReducer) argument;
                if (!(value instanceof Outcome.Failure)) {
                    // A success value of any type other than ValidateVerificationResponse throws
                    // ClassCastException here.
                    ValidateVerificationResponse response = (ValidateVerificationResponse) value;
                    ThreeDSPayment payment = (ThreeDSPayment) receiver;
                    if (payment != null) {
                        String id = payment.getId();
                        // With a payment id, any pending request is turned into an action for that
                        // id and dispatched, and pendingRequest is cleared even when none was set,
                        // so it fires at most once.
                        if (id != null) {
                            DispatchFlag pendingRequest = reducer.pendingRequest;
                            if (pendingRequest != null) {
                                reducer.dispatch((Action2) pendingRequest.invoke(id));
                            }
                            reducer.pendingRequest = null;
                        }
                    }
                }
                Throwable error = Outcome.exceptionOrNull(outcome.value);
                // On failure the error is shown first, then a ThreeDSecureFailed event for the
                // reducer's ride context follows, and the pending request is dropped so a later
                // success cannot fire it.
                if (error != null) {
                    Message3 convert = ErrorConverter.convert(error);
                    reducer.dispatch(new ShowError(convert));
                    RideContext rideContext = reducer.rideContext;
                    reducer.dispatch(new BookingEvent.ThreeDSecureFailed(rideContext));
                    reducer.pendingRequest = null;
                }
                return UnitResult.INSTANCE;
            }
            case 2: {
                // o must be a ValueState, argument a DeliveryParametersSheet and receiver the
                // ViewGroup that hosts the result.
                PickerState.ValueState state = (PickerState.ValueState) o;
                NullChecks.checkNotNullParameter(state, "s");
                Object screenState = ScreenStateHolder.STATE;
                DeliveryParametersSheet sheet = (DeliveryParametersSheet) argument;
                ScopedComponent component = sheet.component;
                DeliveryParametersSheet.Companion scope = DeliveryParametersSheet.Companion.INSTANCE;
                RideContext rideContext = sheet.rideContext;
                NullChecks.checkNotNullParameter(rideContext, "rideContext");
                PhoneNumber value = state.value;
                // The state's phone number and the sheet's ride context reach the resolver inside
                // a LambdaDispatcher built with 0, under the sheet's companion scope.
                Provider2 provide = component.resolve(scope, new LambdaDispatcher(value, 0, rideContext));
                ViewGroup vg = (ViewGroup) receiver;
                return new ScreenStateHolder(vg, provide);
            }
            // Case 3, the redesigned onboarding's module (the store of OnboardingState3 and its
            // feature descriptor), stands on its own as OnboardingModule.
            case 4: {
                // Mirrors flag 2 with a PaymentModal argument: the item's phone number is resolved
                // under AddCardScope through a DispatchFunction5 built with 7.
                ReceiptDestination.ItemDetails details = (ReceiptDestination.ItemDetails) o;
                NullChecks.checkNotNullParameter(details, "s");
                Object screenState = ScreenStateHolder.STATE;
                ScopedComponent component = ((PaymentModal) argument).component;
                PaymentModal.AddCardScope scope = PaymentModal.AddCardScope.INSTANCE;
                PhoneNumber value = details.value;
                Provider2 provide = component.resolve(scope, new DispatchFunction5(7, value));
                ViewGroup vg = (ViewGroup) receiver;
                return new ScreenStateHolder(vg, provide);
            }
            case 5: {
                Outcome outcome = (Outcome) o;
                Object value = outcome.value;
                // receiver must be a ScreenActionHandler2 and, on success, argument the order id
                // String.
                ScreenActionHandler2 handler = (ScreenActionHandler2) receiver;
                if (!(value instanceof Outcome.Failure)) {
                    OrderHistoryItem item = (OrderHistoryItem) value;
                    String orderId = (String) argument;
                    // On success the loaded OrderHistoryItem and the order id go to the handler's
                    // interactor, together with an InAppUpdateOrderHandler built from the same
                    // handler, id and item.
                    InAppUpdateOrderHandler inAppUpdateOrderHandler = new InAppUpdateOrderHandler(handler, orderId, item, 1);
                    handler.interactor.process(orderId, item, inAppUpdateOrderHandler);
                }
                Throwable exceptionOrNull = Outcome.exceptionOrNull(outcome.value);
                // A failure becomes an API error, then a mapped message, and is dispatched as an
                // error status.
                if (exceptionOrNull != null) {
                    WheelyApiError error = ThrowableErrorKt.toError(exceptionOrNull);
                    Message3 map = ErrorMapper.map(error);
                    TransferState.ErrorState errorState = new TransferState.ErrorState(map);
                    handler.dispatch(new TrackUpdate.SetStatus(errorState));
                }
                return UnitResult.INSTANCE;
            }
            default: {
                // o must be a RootOwnerAdapter and argument the Activity that each registered
                // supplier is built from.
                RootOwnerAdapter rootOwnerAdapter = (RootOwnerAdapter) o;
                NullChecks.checkNotNullParameter(rootOwnerAdapter, "$this$withAssistedDI");
                Activity activity = (Activity) argument;
                ActivitySupplier activitySupplier = new ActivitySupplier(activity);
                TypeFactory2 factory = TypeLookup.FACTORY;
                KClass activityType = Reflection.getOrCreateKotlinClass(Activity.class);
                Key activityKey;
                // Every key here follows one rule: a class listed in SUPPORTED_TYPES is keyed by
                // its full KType, any other by its KClass. Registration and lookup below apply the
                // same rule, so the same class always yields the same kind of key.
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(activityType)) {
                    KType resolved = Reflection.typeOf(Activity.class);
                    activityKey = new DependencyKey.ByType(resolved);
                } else {
                    activityKey = new DependencyKey.ByClass(activityType);
                }
                ScopedProviderRegistry providers = rootOwnerAdapter.registry;
                providers.register(activityKey, activitySupplier);
                // The lambda builds a new DeepLinkReader from the activity each time it is called.
                DependencySupplier deepLinkSupplier = () -> new DeepLinkReader(activity);
                KClass deepLinkType = Reflection.getOrCreateKotlinClass(DeepLinkReader.class);
                Key deepLinkKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(deepLinkType)) {
                    KType resolved = Reflection.typeOf(DeepLinkReader.class);
                    deepLinkKey = new DependencyKey.ByType(resolved);
                } else {
                    deepLinkKey = new DependencyKey.ByClass(deepLinkType);
                }
                providers.register(deepLinkKey, deepLinkSupplier);
                DependencySupplier smsConsentSupplier = () -> new SmsConsentRequester(activity);
                KClass smsConsentType = Reflection.getOrCreateKotlinClass(SmsConsentRequester.class);
                Key smsConsentKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(smsConsentType)) {
                    KType resolved = Reflection.typeOf(SmsConsentRequester.class);
                    smsConsentKey = new DependencyKey.ByType(resolved);
                } else {
                    smsConsentKey = new DependencyKey.ByClass(smsConsentType);
                }
                providers.register(smsConsentKey, smsConsentSupplier);
                // Registration comes first so the lookups for Activity and DeepLinkReader can be
                // met by the suppliers just added; ResendChallengeCallback, TokenCallback and
                // AccountStore are not registered here and must already be available from the
                // registry.
                KClass activityType2 = Reflection.getOrCreateKotlinClass(Activity.class);
                Key key8;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(activityType2)) {
                    KType resolved = Reflection.typeOf(Activity.class);
                    key8 = new DependencyKey.ByType(resolved);
                } else {
                    key8 = new DependencyKey.ByClass(activityType2);
                }
                Object value3 = providers.request(key8).get();
                KClass deepLinkType2 = Reflection.getOrCreateKotlinClass(DeepLinkReader.class);
                Key key9;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(deepLinkType2)) {
                    KType resolved = Reflection.typeOf(DeepLinkReader.class);
                    key9 = new DependencyKey.ByType(resolved);
                } else {
                    key9 = new DependencyKey.ByClass(deepLinkType2);
                }
                Object value4 = providers.request(key9).get();
                KClass resendType = Reflection.getOrCreateKotlinClass(ResendChallengeCallback.class);
                Key key10;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(resendType)) {
                    KType resolved = Reflection.typeOf(ResendChallengeCallback.class);
                    key10 = new DependencyKey.ByType(resolved);
                } else {
                    key10 = new DependencyKey.ByClass(resendType);
                }
                Object value5 = providers.request(key10).get();
                KClass tokenType = Reflection.getOrCreateKotlinClass(TokenCallback.class);
                Key key11;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(tokenType)) {
                    KType resolved = Reflection.typeOf(TokenCallback.class);
                    key11 = new DependencyKey.ByType(resolved);
                } else {
                    key11 = new DependencyKey.ByClass(tokenType);
                }
                Object value6 = providers.request(key11).get();
                KClass accountType = Reflection.getOrCreateKotlinClass(AccountStore.class);
                Key key12;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(accountType)) {
                    KType resolved = Reflection.typeOf(AccountStore.class);
                    key12 = new DependencyKey.ByType(resolved);
                } else {
                    key12 = new DependencyKey.ByClass(accountType);
                }
                AccountStore accountStore = (AccountStore) providers.request(key12).get();
                TokenCallback challengeCallback = (TokenCallback) value6;
                ResendChallengeCallback resendChallengeCallback = (ResendChallengeCallback) value5;
                DeepLinkReader deepLinkReader = (DeepLinkReader) value4;
                Activity activity2 = (Activity) value3;
                // The five resolved values become the reducer's constructor arguments in this
                // order.
                VerificationReducer verificationReducer = new VerificationReducer(activity2, deepLinkReader, resendChallengeCallback, challengeCallback, accountStore);
                // receiver must be an OnboardingCodeView; a subscription pairing a fresh store
                // from StateBinder.DEFAULT with the reducer is added to its callbacks.
                StoreBoundView codeView = (OnboardingCodeView) receiver;
                ReduxStore<AppState, Action2> store = StateBinder.DEFAULT.create();
                OnboardingCodeView.StoreSubscription subscription = new OnboardingCodeView.StoreSubscription(store, verificationReducer);
                codeView.callbacks.add(subscription);
                return UnitResult.INSTANCE;
            }
        }
    }
}
