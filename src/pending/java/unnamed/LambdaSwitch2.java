/*
 * Runs one of many unrelated one-argument behaviors, chosen by selector, as a single Function1.
 * Each branch casts captured to the owner type it needs and obj to its input, so a selector must
 * be paired with the matching captured object or a ClassCastException follows. Many branches read
 * an AppState and return a slice of it, or null when a step in the chain is absent; others set
 * view visibility, dispatch events, configure an object or launch work, and return Unit. The
 * instance holds no mutable state of its own.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.garvatro.tokenization.model.TokenDetails;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRoutePointsKt;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;
import com.ixratia.app.obj.LongJourney;
import com.ixratia.app.obj.PaymentMethod;
import com.ixratia.app.obj.ServiceOffer;
import com.ixratia.app.obj.User2;
import com.ixratia.uilib2.components.NavigationBar;

import io.intercom.android.sdk.blocks.messengercard.CardWebView;
import io.intercom.android.sdk.m5.data.IntercomEvent;

import java.io.IOException;
import java.util.List;

public final class LambdaSwitch2 implements Function1 {
   /**
    * Branch index: 0 to 19 pick their own case; every other value, negatives included, runs the
    * default branch.
    */
   public final int selector;
   /**
    * Owner object read by the chosen branch; its runtime type must be the one that branch casts
    * to.
    */
   public final Object captured;

   public LambdaSwitch2(int selector, Object captured) {
      this.selector = selector;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (selector) {
         case 0: {
            AppState appState = (AppState) obj;
            Intrinsics.checkNotNullParameter(appState, "it");
            Order2 rideService = RideContextKt.getRidePoint(appState, ((ActiveRideTopView) captured).getRideContext());
            List routeSteps = OrderStateKt.getRouteSteps(appState);
            // Yields a pair only when both the ride point and the route steps exist; if either is
            // missing the result is a single null.
            return rideService != null && routeSteps != null ? new Pair2<>(rideService, routeSteps) : null;
         }
         case 1: {
            AppState appState = (AppState) obj;
            Intrinsics.checkNotNullParameter(appState, "state");
            // Looks for the pickup place in the history form of the ride state first; the route
            // data is consulted only when that gives no place.
            OrderState.MapState mapState = RideContextKt.getRideStateAsHistory(appState, ((OtherCitiesView) captured).pickupContext.getRideContext());
            SiteState siteState = mapState != null ? mapState.getPickupState() : null;
            LocationModel.Place geoPoint = siteState != null ? siteState.getPlace() : null;
            if (geoPoint == null) {
               siteState = RideRouteSelectorsKt.getRouteData(appState, ((OtherCitiesView) captured).pickupContext.getRideContext());
               geoPoint = siteState != null ? siteState.getPlace() : null;
            }
            // Logging happens before the airport check, so non-airport places and null are logged
            // too.
            Logger.INSTANCE.debug("Airports current position " + geoPoint);
            // Keeps only airport places: a non-airport place or no place yields null, otherwise
            // its position. E.g. history has no place and route data holds an airport place, so
            // that airport's position is returned.
            geoPoint = geoPoint != null && SiteUtilsKtKt.isAirport(geoPoint) ? geoPoint : null;
            return geoPoint != null ? geoPoint.getPosition() : null;
         }
         case 2: {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "it");
            // Compares lengths only, not characters: with a captured text of length 3, input "abc"
            // or "xyz" both give true and "ab" gives false.
            return Boolean.valueOf(str.length() == ((DelimitedRanges)captured).getText().length());
         }
         case 3: {
            ViewGroup viewGroup = (ViewGroup) obj;
            Intrinsics.checkNotNullParameter(viewGroup, "it");
            // Each call builds a new sheet bound to the given parent view.
            BookForOtherReminderSheet sheet = new BookForOtherReminderSheet((BookForOtherReminderPopup) captured, viewGroup);
            return sheet;
         }
         case 4: {
            Result result = (Result) obj;
            Object something = result.getValue();
            // A result that is not a Result.Failure is taken as the token; a failure result skips the
            // success event.
            if (!(something instanceof Result.Failure)) {
               TokenDetails tokenDetails = (TokenDetails) something;
               GooglePayEvent.TokenizationSuccess event = new GooglePayEvent.TokenizationSuccess(tokenDetails.getToken());
               ((GooglePayEventHandler)captured).onEvent(event);
            }

            // Runs after the success branch, on the same result value; when that value yields an
            // exception the handler's failure path is notified, and Unit is returned in every
            // outcome.
            Throwable exception = Result.Companion.exceptionOrNull(((Result) obj).getValue());

            if (exception != null) {
               GooglePayEventHandler.onFailure((GooglePayEventHandler) captured);
            }
            return Unit.INSTANCE;
         }
         case 5:
            return CardWebView.C((CardWebView) captured, (IntercomEvent) obj);
         case 6: {
            AppState appState = (AppState) obj;
            Intrinsics.checkNotNullParameter(appState, "it");
            // With no catalog for the ride context the branch returns null.
            CatalogState catalogState = OrderStateKt.getRideCatalog(appState, ((CatalogSheet)captured).getRideContext());
            if (catalogState != null) {

               // Resolution order is the search state of a route point being dragged, then that of
               // the selected route point, then the catalog's own content state. E.g. nothing is
               // dragged and the selected point has a search state, so that search state is
               // returned.
               RoutePointState point = CatalogRoutePointsKt.findDraggingRoutePoint(catalogState);

               CatalogContentState.Search search;

               if (point != null) {
                  search = point.getSearchState();
               } else {
                  search = null;
               }

               if (search == null) {
                  RoutePointState point2 = CatalogRoutePointsKt.findSelectedRoutePoint(catalogState);

                  CatalogContentState content;

                  if (point2 != null) {
                     content = point2.getSearchState();
                  } else {
                     content = null;
                  }

                  // Reached only when neither the dragged nor the selected point gives a search
                  // state.
                  if (content == null) {
                     content = catalogState.getContentState();
                  }
                  return content;
               }
               return search;
            }
            return null;
         }
         case 7: {
            CertificateTrustStore certificateTrustStore = (CertificateTrustStore) obj;
            Intrinsics.checkNotNullParameter(certificateTrustStore, "$this$installCertificateTransparencyProvider");
            // Replaces any cleaner already set on the trust store with one built from the captured
            // application; the store is changed in place.
            CertificateCleaner cleaner = new CertificateCleaner(((MainApplication)captured));
            certificateTrustStore.certificateCleaner = cleaner;
            return Unit.INSTANCE;
         }
         case 8: {
            AppState appState = (AppState) obj;
            Intrinsics.checkNotNullParameter(appState, "it");
            ServiceOffer serviceOffer = RideContextKt.getRideService(appState, ((RideServiceHolder)captured).rideContext);
            AddressResult.State state = RideContextKt.getStateOrNull(appState, ((RideServiceHolder)captured).rideContext);
            LongJourney.LongJourneyKey longJourneyKey;
            if (state != null) {
                longJourneyKey = state.key;
             } else {
                longJourneyKey = null;
             }
             // Pairs the service offer with the long-journey key only when the ride has both; a
             // missing state, key or offer gives null.
             return serviceOffer != null && longJourneyKey != null ? new Pair2<>(serviceOffer, longJourneyKey) : null;
         }
         case 9: {
            ViewParent2 viewParent2 = (ViewParent2) obj;
            Intrinsics.checkNotNullParameter(viewParent2, "parent");
            // Creates the popup layout for the given parent, passing null as the third argument.
            return PopupLayoutUtils.createPopupLayout((PhoneNumber2) captured, viewParent2, null);
         }
         case 10: {
            AppState appState = (AppState) obj;
            Intrinsics.checkNotNullParameter(appState, "it");
            // Returns the lookup result directly, with no extra filtering.
            return OrderStateKt.getRideStateAsActive(appState, ((ConfirmationSheet) captured).getRideContext());
         }
         case 11: {
            ScreenState5.History history = (ScreenState5.History) obj;
            Intrinsics.checkNotNullParameter(history, "it");
            RideScreenState2 rideScreenState = history.rideState;
            // Other ride state types leave this null, and the renderer is still called with null
            // rather than skipped, so a history holding any non-RideDetails state triggers a null
            // render.
            Object capturedScreen = null;
            if (rideScreenState instanceof RideScreenState2.RideDetails) {
               capturedScreen = (RideScreenState2.RideDetails)rideScreenState;
            }
            ((RideHistorySection)captured).stateRenderer.render((RideScreenState2.RideDetails) capturedScreen);
            return Unit.INSTANCE;
         }
         case 12: {
            Pair2<Boolean, Boolean> pair = (Pair2) obj;
            Intrinsics.checkNotNullParameter(pair, "<destruct>");
            // Both pair components are unboxed here, so a null component throws.
            boolean isNotEnrolled = (boolean)pair.getFirst();
            boolean loading = (boolean)pair.getSecond();

            MembershipDetailsView capturedView = (MembershipDetailsView) captured;
            // Loading mode needs both flags: (true, true) hides the navigation bar, content and
            // button (8 is View.GONE) and shows the spinner (0 is View.VISIBLE); any other pair
            // does the reverse.
            boolean isLoading = isNotEnrolled && loading;

            NavigationBar capturedNavBar = capturedView.navigationBar;
            int navBarVisibility;
            if (isLoading) {
               navBarVisibility = 8;
            } else {
               navBarVisibility = 0;
            }
            capturedNavBar.setVisibility(navBarVisibility);

            View capturedContentScroll = capturedView.contentScroll;
            int contentMarginVisibility;
            if (isLoading) {
               contentMarginVisibility = 8;
            } else {
               contentMarginVisibility = 0;
            }
            capturedContentScroll.setVisibility(contentMarginVisibility);

            View capturedButton = capturedView.button;
            int buttonVisibility;
            if (isLoading) {
               buttonVisibility = 8;
            } else {
               buttonVisibility = 0;
            }
            capturedButton.setVisibility(buttonVisibility);
            View capturedSpinner = capturedView.spinner;

            int spinnerVisibility;
            if (isLoading) {
               spinnerVisibility = 0;
            } else {
               spinnerVisibility = 8;
            }

            capturedSpinner.setVisibility(spinnerVisibility);
            // Unlike the visibility changes, the accessory follows loading alone, so (false, true)
            // keeps the content visible yet shows the accessory.
            capturedView.navigationBar.setShowAccessory(loading);
            return Unit.INSTANCE;
         }
         case 13: {
            AppState appState = (AppState) obj;
            Intrinsics.checkNotNullParameter(appState, "it");
            // Null unless pickup details exist and their modal state is a passenger picker; only
            // then is the picker's sub-state returned.
            PickupDetails.PickupDetailsState pickupDetailsState = OrderStateKt.getPickupDetailsState(appState, ((ContextDetails.AirportPickupDetails)captured).airportPickupContext);
            PassengerPickerState pickerState;
             if (pickupDetailsState != null) {
                pickerState = pickupDetailsState.modalState;
             } else {
                pickerState = null;
             }
             PassengerPickerState.PassengerPicker picker = null;
             if (pickerState instanceof PassengerPickerState.PassengerPicker) {
                picker = (PassengerPickerState.PassengerPicker)pickerState;
             }
             return picker != null ? picker.subState : null;
         }
         case 14: {
            Action2 action = (Action2) obj;
            Intrinsics.checkNotNullParameter(action, "$this$AddCardThreeDSecureProvider");
            ReduxStore capturedReduxStore = (ReduxStore) captured;
            // Forwards each action straight to the captured store and returns Unit.
            capturedReduxStore.onReceive(action);
            return Unit.INSTANCE;
         }
         case 15: {
            AppState appState = (AppState) obj;
            Intrinsics.checkNotNullParameter(appState, "it");
            // Yields true only when the receipt modal shows payment method details, the user has a
            // method with that id, that method is corporate, and none of the user's methods is an
            // invoice method; every other case is false.
            ScreenState5.Payment paymentHistory = OrderStateKt.getOrderHistoryStatus(appState);
            ReceiptDestination receiptState;
             if (paymentHistory != null) {
                receiptState = paymentHistory.getModalState();
             } else {
                receiptState = null;
             }
             ReceiptDestination.PaymentMethodDetails receiptDestination = null;
             if (receiptState instanceof ReceiptDestination.PaymentMethodDetails) {
                receiptDestination = (ReceiptDestination.PaymentMethodDetails)receiptState;
             }
             PaymentHolder orderDetails = OrderStateKt.getOrderDetails(appState);
             User2 user;

             if (orderDetails != null) {
                user = orderDetails.getUser();
             } else {
                user = null;
             }

             String paymentMethodId;

             if (receiptDestination != null) {
                paymentMethodId = receiptDestination.getPaymentMethodId();
             } else {
                paymentMethodId = null;
             }

             // True when the selected method is corporate and the user has no invoice method
             boolean hasInvoice = false;
             // Stops at the first invoice method found; a null user or null method list leaves
             // hasInvoice false.
             if (user != null) {
                List<PaymentMethod> paymentMethods = user.getPayment_methods();
                if (paymentMethods != null) {
                   for (PaymentMethod method : paymentMethods) {
                      if (method.isInvoice()) {
                         hasInvoice = true;
                         break;
                      }
                   }
                }
             }

             boolean result = true;
             if (paymentMethodId != null) {
                PaymentMethod paymentMethod = null;
                if (user != null) {
                   paymentMethod = UserPaymentMethodsKtKt.findPaymentMethodById(user, paymentMethodId);
                }
                // Example: the selected method is corporate and the user's methods are a card and
                // an invoice method, so hasInvoice is true and the result is false.
                if (paymentMethod == null || !paymentMethod.isCorporate() || hasInvoice) {
                   result = false;
                }
             } else {
                result = false;
             }

             return result;
         }
         case 16: {
            Pair2 pair = (Pair2) obj;
            Intrinsics.checkNotNullParameter(pair, "<destruct>");
            PassengerContact passengerContact = (PassengerContact) pair.getFirst();
            boolean onHold = (boolean) pair.getSecond();

            int contactVisibility;
             // Visible (0) only when a contact exists and onHold is true; otherwise gone (8).
             if (passengerContact != null && onHold) {
                contactVisibility = 0;
             } else {
                contactVisibility = 8;
             }
             ((AddressHolder) captured).contactView.setVisibility(contactVisibility);
             // The listener is cleared whenever the view is hidden, so it never keeps a contact
             // from an earlier call; each visible call installs a fresh one with the current
             // contact.
             if (passengerContact == null || !onHold) {
                ((AddressHolder) captured).contactView.setOnClickListener(null);
             } else {
                ((AddressHolder) captured).contactView.setOnClickListener(new ClickDispatcher8(passengerContact, 1, (AddressHolder) captured));
             }
            return Unit.INSTANCE;
         }
         case 17: {
            GeoPoint geoPoint = (GeoPoint) obj;
            Intrinsics.checkNotNullParameter(geoPoint, "it");
            PrivacySectionHolder holder = (PrivacySectionHolder) captured;
            // The country comes from the city nearest the given point, found through the coverage
            // manager held in a delegated property; with no nearest city the code stays null.
            City city = ((CoverageManager)holder.coverageManagerProperty.getValue(holder, PrivacySectionHolder.delegatedProperties3[0])).getCities().getNearestCityToPosition(geoPoint);
            String countryCode;

             if (city != null) {
                countryCode = city.getCountry_code();
             } else {
                countryCode = null;
             }
            // Both link texts use the same country code, which may be null, and are reassigned on
            // every call.
            holder.termsLinkText = LegalUrls.getLegalUrl(holder.getContext(), LegalUrls.getTermsResId(countryCode));
            holder.policyLinkText = LegalUrls.getLegalUrl(holder.getContext(), LegalUrls.getPrivacyInfoResId(countryCode));
            return Unit.INSTANCE;
         }
         case 18: {
            SerialDescriptorBuilder builder = (SerialDescriptorBuilder) obj;
            Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
            HQ2 serializer = (HQ2) captured;
            // Adds elements named first, second and third in that order from the descriptors of
            // serializer fields C, Code and Z; the trailing false marks each as not optional, and
            // the order fixes their indices at 0, 1 and 2.
            Sm2 descriptor = serializer.C.getDescriptor();
            ok0 annotations = ok0.C;
            builder.element("first", descriptor, annotations, false);
            builder.element("second", serializer.Code.getDescriptor(), annotations, false);
             builder.element("third", serializer.Z.getDescriptor(), annotations, false);
            return Unit.INSTANCE;
         }
         case 19: {
            IOException exception = (IOException) obj;
            // A non-null error is only logged; a null error starts the lifecycle work instead.
            if (exception != null) {
               Logger.INSTANCE.error(exception);
             } else {
               LifecycleStateHolder holder = (LifecycleStateHolder) captured;
               LifecycleHolder value = (LifecycleHolder) ((LifecycleStateHolder)captured).lazyLifecycle.getValue();
               LazyValueSupplier2 supplier = new LazyValueSupplier2(4, holder);
               value.getClass();
               // The launched job is stored on the lifecycle holder, replacing any earlier job
               // reference kept there.
               LifecycleCoroutine block = new LifecycleCoroutine(LifecycleStateHolder.initialState, value, supplier, null);
               value.job = CoroutineLauncher.launch(value.lifecycle, null, null, block, 3);
             }
             return Unit.INSTANCE;
         }
         default: {
            AuthTokenHolder receiver = (AuthTokenHolder) obj;
            Intrinsics.checkNotNullParameter(receiver, "$this$WheelyWebClient");
            WebClientHost client = (WebClientHost) captured;
            client.getClass();
            WrappedValue apiDelegate = client.apiProperty;
            W61<Object>[] properties = WebClientHost.properties;
            // The network module is read twice through the same delegated property and descriptor:
            // once here for the session navigator and once below for the lazily created auth API.
            SessionApi sessionApi = ((NetworkModule) apiDelegate.getValue(client, properties[0])).getNavigator();
            WrappedValue userApiDelegate = client.apiProperty;
             // Runs the request with a retry policy built from 1, a null argument and true, and
             // returns its result unchanged.
             return AuthTokensKt.executeRequest((AuthApi) ((NetworkModule) userApiDelegate.getValue(client, properties[0])).userLazy.getValue(), sessionApi, receiver, new RetryPolicy(1), null, true);
         }
      }
   }
}
