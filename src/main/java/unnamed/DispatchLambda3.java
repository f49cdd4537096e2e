/*
 * Runs one of several unrelated handlers chosen by classId; each handler casts the captured object
 * and the argument to the types it expects, so a mismatched pair throws ClassCastException. The
 * handlers start a resend countdown for phone verification, show a ride error, read route data,
 * derive a RideInfo summary from app state, or set up the onboarding code screen. Any other id
 * populates a module and binds the Application instance in it. The view handlers return
 * Unit.INSTANCE, while the state handlers return the values they compute.
 */
package unnamed;

import android.app.Application;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DispatchLambda3 implements Function1 {
    public final int classId;
    public final Object captured;

    public DispatchLambda3(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        OrderState.TrackingState trackingState = null;
        Object result = null;
        Object captured = this.captured;
        switch (this.classId) {
            case 1:
                PhoneAuthState.PinEntry pinEntry = (PhoneAuthState.PinEntry) obj;
                Intrinsics.checkNotNullParameter(pinEntry, "it");
                PhoneVerifyView phoneVerifyView = (PhoneVerifyView) captured;
                phoneVerifyView.getClass();
                TimeInstant requestedAt = pinEntry.getAutocallNumberRequestedAt();
                TimeInstant timeInstant;
                // When no autocall request time is stored, the countdown starts from the current
                // UTC instant.
                if (requestedAt == null) {
                    TimeInstant.Companion.getClass();
                    Instant instant = java.time.Clock.systemUTC().instant();
                    timeInstant = new TimeInstant(instant);
                } else {
                    timeInstant = requestedAt;
                }
                kotlin.time.Duration.Companion.getClass();
                // Ticks once per second from that start until the view's resend timeout; ticks
                // update the countdown, errors go to the failure handler, and everything is
                // launched in the view's scope, so cancelling that scope stops it.
                long tickInterval = DurationKt.toDuration(1, DurationUnit.SECONDS);
                Flow ticker = TickerFlows.tickerFlow(timeInstant, PhoneVerifyView.getRESEND_TIMEOUT(), tickInterval);
                FlowKt.launchIn(FlowKt.onCompletion(new CatchFlow(FlowKt.onEach(ticker, new CodeNotReceivedCountdown(phoneVerifyView, null)), new CountdownFailureHandler(3, null)), new CountdownCompletion(phoneVerifyView, null)), phoneVerifyView.getScope());
                // Dispatches only when a new start time was chosen, including when requestedAt was
                // null, so the state records it; a start time already stored is reused without a
                // dispatch.
                if (!timeInstant.equals(requestedAt)) {
                    StateBinder.StateBinderDefaults.dispatchAction(phoneVerifyView, new SmsConsentAction.AutocallCountdownStarted(timeInstant));
                }
                return Unit.INSTANCE;
            case 3:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                // The sheet's drawing (analytics, view model, cells) stands in RideErrorSheet.showError.
                ((RideErrorSheet) captured).showError((RideState.Error) pair.getFirst(), (Boolean) pair.getSecond());
                return Unit.INSTANCE;
            case 5:
                AppState state = (AppState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                return RideRouteSelectorsKt.getRouteData(state, (RideContext) captured);
            case 7:
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                RideContext rideContext = ((RideScreen2) captured).getRideContext();
                Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                Screen.HomeScreen homeScreen = OrderStateKt.entryState(appState);
                // Without a home screen this case returns null rather than RideInfo.EMPTY, because
                // result is still unset.
                if (homeScreen != null) {
                    boolean hasModal = homeScreen.getModalState() != null;
                    ModalRideState modalRideState = homeScreen.getModalRideState();
                    RideState2 modalRide;
                    OrderState subState;
                    if (modalRideState != null && (modalRide = modalRideState.getRideState()) != null) {
                        subState = modalRide.getSubState();
                    } else {
                        subState = null;
                    }
                    OrderState.TrackingState storedTracking = subState instanceof OrderState.TrackingState ? (OrderState.TrackingState) subState : null;
                    // The live ride state for rideContext wins; the tracking state stored in the
                    // home screen's modal ride is used only when the live state is not tracking,
                    // and if neither is tracking the result is RideInfo.EMPTY.
                    OrderState liveRideState = OrderStateKt.getRideState(appState, rideContext);
                    if (liveRideState instanceof OrderState.TrackingState) {
                        trackingState = (OrderState.TrackingState) liveRideState;
                        result = trackingState;
                    }
                    if (result == null) {
                        if (storedTracking == null) {
                            return RideInfo.EMPTY;
                        }
                        trackingState = storedTracking;
                        result = trackingState;
                    }
                    OrdersState orderTariff = OrderStateKt.getOrderTariff(appState);
                    if (orderTariff != null) {
                        Order order = StopLookupKt.findStopById(orderTariff, trackingState.getOrderId());
                        if (order != null) {
                            // The second RideInfo argument is true only if the tracking state has
                            // no modal and the home screen does not show a modal without stored
                            // tracking; e.g. a modal, no stored tracking and live tracking with no
                            // modal give false.
                            boolean trackingHasModal = trackingState.getModalState() != null;
                            boolean modalWithoutStoredTracking = hasModal && storedTracking == null;
                            return new RideInfo(order.getId(), !trackingHasModal && !modalWithoutStoredTracking, order.getStatus(), OrderExtensionsKtKt.isGuestJourney(order));
                        }
                    }
                    // Reached when there is no order tariff or no order matches the tracking
                    // state's order id.
                    result = RideInfo.EMPTY;
                }
                return result;
            case 8:
                OnboardingState2.Verification verificationState = (OnboardingState2.Verification) obj;
                Intrinsics.checkNotNullParameter(verificationState, "it");
                OnboardingCodeView onboardingCodeView = (OnboardingCodeView) captured;
                onboardingCodeView.getClass();
                PhoneNumbers.INSTANCE.getClass();
                String formatInternational = PhoneNumbers.INSTANCE.formatInternational(verificationState.getPhoneNumber());
                // A number that cannot be formatted is shown as an empty title and passed on as
                // empty to the continue listener.
                if (formatInternational == null) {
                    formatInternational = "";
                }
                onboardingCodeView.getPhoneView().setTitle(formatInternational);
                onboardingCodeView.getContinueCell().setOnClickListener(new ActionClickListener3(onboardingCodeView, formatInternational, verificationState.getSessionId(), 1));
                return Unit.INSTANCE;
            default:
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // Runs the module's definition blocks in this fixed order before the Application
                // binding below.
                AppModule.define(module);
                com.ixratia.app.AppModule.definitions.invoke(module);
                AppModule.entry.invoke(module);
                com.ixratia.app.AppModule.bindings.invoke(module);
                com.ixratia.app.AppModule.factories.invoke(module);
                AppModule.hook.invoke(module);
                com.ixratia.app.AppModule.providers.invoke(module);
                com.ixratia.app.AppModule.initializers.invoke(module);
                Unit unit = Unit.INSTANCE;
                KClass applicationClass = Reflection.getOrCreateKotlinClass(Application.class);
                Key key;
                // The key for Application is type-based when the registry lists Application among
                // its supported types, and class-based otherwise.
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(applicationClass)) {
                    KType typeInfo = Reflection.typeOf(Application.class);
                    key = new DependencyKey.ByType(typeInfo);
                } else {
                    key = new DependencyKey.ByClass(applicationClass);
                }
                // An observer held in cachedModule is told the key before it is bound; with none
                // set, this step is skipped.
                Function1 keyObserver = SerializableTypeRegistry.cachedModule;
                if (keyObserver != null) {
                    keyObserver.invoke(key);
                }
                App application = (App) captured;
                Intrinsics.checkNotNullParameter(application, "instance");
                Map map = module.definitions;
                List emptyQualifiers = kotlin.collections.CollectionsKt.emptyList();
                // put replaces any definition the earlier blocks stored under the same key, so
                // this one, built around the captured App instance with no qualifiers, is the one
                // kept.
                map.put(key, new Definition(null, emptyQualifiers, new InstanceFactory(3, application)));
                return unit;
        }
    }
}
