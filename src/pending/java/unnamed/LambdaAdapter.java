// Waits (tried in this pass): implements SingleArgFunction, in no file; its cases name AddressState, BoundLambda, SelectFlightState, WelcomeBoardEditor, ViewBoundLambda, ServicePickerView in no file; DeliveryView, ScreenHost pending (OtherCitiesView is in).
package unnamed;

import kotlin.Unit;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.ViewGroup;

import com.ixratia.app.obj.ServiceOffer;
import com.ixratia.uilib.components.EditTextCell;
import com.ixratia.uilib.widget.WheelyTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KProperty;

/**
 * Shared implementation of several one-argument callbacks; {@link #id} selects the callback
 * and {@link #target} is the object it is bound to.
 */
public final class LambdaAdapter implements SingleArgFunction {
    /**
     * Selects which branch of invoke runs, and it must agree with the type stored in target and
     * the type passed as the argument.
     */
    public final int id;
    /**
     * Each branch casts this to its own type; some branches use it as a plain value, such as a
     * Locale or a string, rather than as a view or screen.
     */
    public final Object target;

    public LambdaAdapter(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Casts argument and target according to id, so a mismatched pair fails with
     * ClassCastException. Branches that only cause side effects return Unit.INSTANCE, and selector
     * branches return a value or null.
     */
    @Override
    public final Object invoke(Object argument) {
        switch (id) {
            // Case 0 stands in ActiveRideSheet (rideDetailsHost: the tracked ride's details over the sheet).
            case 0: {
                // The argument is ignored; each call builds a new RideDetailsScreen from the
                // sheet's host, screen context and container.
                ActiveRideSheet sheet = (ActiveRideSheet) target;
                ScreenHost host = sheet.host;
                ViewGroup container = sheet.container;
                ScreenContext screenContext = sheet.screenContext;
                return new RideDetailsScreen(host, screenContext, container, container);
            }
            case 1: {
                // The argument pairs the section's visibility with the postal-code state.
                Pair2 pair = (Pair2) argument;
                boolean visible = (Boolean) pair.first;
                PostalCodeState state = (PostalCodeState) pair.second;
                AddCardViews views = ((AddCardScreen) target).views;
                ViewVisibility.setVisible(views.postalCodeTitle(), visible);
                ViewVisibility.setVisible(views.postalCodeField(), visible);
                ViewVisibility.setVisible(views.postalCodeDivider(), visible);
                // The error row shows only when the section is visible and the state has an error,
                // so visible false with hasError true still hides it.
                ViewVisibility.setVisible(views.postalCodeError(), state.hasError && visible);
                return Unit.INSTANCE;
            }
            case 2: {
                // The received list replaces the cities adapter's items as a whole.
                List list = (List) argument;
                ((OtherCitiesView) target).citiesAdapter.setItems(list);
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) argument;
                DelimitedRanges ranges = (DelimitedRanges) target;
                // A new RangeParser over the target's ranges parses each text, so no parser state
                // carries over between calls.
                return new RangeParser(ranges).parse(text);
            }
            // Case 4, ChatReducer's typing callback, stands inline in ChatReducer.
            case 5: {
                AppState state = (AppState) argument;
                // Looks up, in the given app state, the ride for the sheet's rideKey.
                return RideContextKt.getRideStateAsActive(state, ((ConfirmationSheet) target).rideKey);
            }
            case 6: {
                Price price = (Price) argument;
                Locale locale = (Locale) target;
                // Here the target is a Locale, not a view; the price is formatted in the STANDARD
                // style with a fixed last argument of 4.
                return PriceFormatter.format(PriceStyle.STANDARD, price, locale, 4);
            }
            case 7: {
                AppState state = (AppState) argument;
                return RideContextKt.getRouteInfo(state, ((DeliveryView) target).routeKey);
            }
            case 8: {
                String text = (String) argument;
                EditWelcomeBoardTextHolder holder = (EditWelcomeBoardTextHolder) target;
                // The text is stored on the holder before focus moves to the edit field.
                holder.text = text;
                KeyboardUtils.focusEditText(holder.textCell.getEditText());
                return Unit.INSTANCE;
            }
            case 9: {
                AppState state = (AppState) argument;
                WelcomeBoardEditor editor = (WelcomeBoardEditor) target;
                WelcomeBoard board = WelcomeBoardSelectors.findBoard(state, editor.boardKey);
                Action4 pendingAction = state.pendingAction;
                EditTextCell textCell = editor.textCell;
                // The keyboard may open only when nothing is pending or failed and the board
                // exists, is not submitted and has no text yet; any other state clears focus and
                // hides the keyboard.
                if (pendingAction == null && state.pendingError == null && board != null && board.text == null && !board.isSubmitted) {
                    // Reads the editor's settings through its first Kotlin delegated property,
                    // passing the matching KProperty as getValue requires.
                    KProperty<Object> settingsProperty = WelcomeBoardEditor.delegatedProperties[0];
                    EditorSettings settings = (EditorSettings) editor.settingsDelegate.getValue(editor, settingsProperty);
                    KProperty<Object> showKeyboardProperty = EditorSettings.delegatedProperties[8];
                    // If the conditions above hold but this setting is off, the keyboard is
                    // neither shown nor hidden.
                    if (settings.showKeyboardDelegate.getValue(settings, showKeyboardProperty)) {
                        KeyboardUtils.showKeyboard(textCell.getEditText());
                    }
                } else {
                    textCell.getEditText().clearFocus();
                    KeyboardUtils.hideKeyboard(editor.rootView);
                }
                return Unit.INSTANCE;
            }
            // Case 10, PassengerPickerReducer's contacts callback, stands inline in PassengerPickerReducer (loadContacts).
            case 11: {
                AppState state = (AppState) argument;
                AddressHolder holder = (AddressHolder) target;
                // The address entry and its state both come from the holder's selectors, applied
                // to the same app state.
                AddressEntry entry = holder.selectors.entrySelector.invoke(state);
                Pair2 result = null;
                Geo.Point location;
                if (entry != null) {
                    location = entry.location();
                } else {
                    location = null;
                }
                AddressState addressState = holder.selectors.stateSelector.invoke(state);
                AddressStatus status;
                if (addressState != null) {
                    status = addressState.status;
                } else {
                    status = null;
                }
                // A (location, confirmed) pair is returned only when both a location and a status
                // exist; an entry without a status, for example, yields null.
                if (location != null && status != null) {
                    Boolean confirmed = AddressStatuses.isConfirmed(status);
                    result = new Pair2<>(location, confirmed);
                }
                return result;
            }
            case 12: {
                ProfileModal.ProfileEditModal modal = (ProfileModal.ProfileEditModal) argument;
                ProfileEditView view = (ProfileEditView) target;
                ProfileDialog dialog = modal.dialog;
                // Any dialog that is not Open is rendered as null.
                ProfileDialog.Open openDialog = dialog instanceof ProfileDialog.Open ? (ProfileDialog.Open) dialog : null;
                view.dialogRenderer.render(openDialog);
                // The keyboard is hidden only when there is no dialog at all, so a dialog that is
                // not Open renders as null but leaves the keyboard as it is.
                if (dialog == null) {
                    KeyboardUtils.hideKeyboard(view.rootView);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                RideDetailsScreen screen = (RideDetailsScreen) target;
                // LinkMovementMethod makes the link spans in the helper text respond to taps;
                // without it the link would be shown but do nothing.
                MovementMethod movementMethod = LinkMovementMethod.getInstance();
                WheelyTextView helperText = screen.paymentHelperText;
                helperText.setMovementMethod(movementMethod);
                helperText.setLinkTextColor(helperText.getContext().getColor(com.ixratia.wheely.R.color.greige));
                helperText.setText(LinkText.withLink(helperText, com.ixratia.wheely.R.string.journey_details_payment_helper,
                        com.ixratia.wheely.R.string.journey_details_payment_helper_link, new ViewBoundLambda(helperText, 2, screen)));
                return Unit.INSTANCE;
            }
            case 14: {
                Country2 country = (Country2) argument;
                CharSequence phoneCode = String.valueOf(country.getPhone_code());
                StringBuilder digits = new StringBuilder();
                int length = phoneCode.length();
                // Only digit characters are kept, so a code that renders as "+44" becomes "44"
                // before StringMatching.startsWith compares it with the target string.
                for (int index = 0; index < length; index++) {
                    char character = phoneCode.charAt(index);
                    if (Character.isDigit(character)) {
                        digits.append(character);
                    }
                }
                return StringMatching.startsWith(digits.toString(), (String) target, true);
            }
            case 15: {
                FlowState.SelectFlightState state = (FlowState.SelectFlightState) argument;
                SelectFlightView view = (SelectFlightView) target;
                Collection header = (Collection) ListFactory.listOfOne(new FlightsHeaderItem());
                Iterable<Flight> flights = (Iterable) state.flights;
                // The capacity comes from Iterables.collectionSizeOrDefault, with 10 as its second
                // argument.
                int capacity = Iterables.collectionSizeOrDefault(flights, 10);
                ArrayList items = new ArrayList<>(capacity);
                for (Flight flight : flights) {
                    items.add(new FlightItem(flight));
                }
                // The single-item header list and one FlightItem per flight are combined and
                // submitted together, so 3 flights produce 3 FlightItems along with the header.
                ArrayList allItems = CollectionsExt.plus(header, items);
                view.flightsAdapter.submit(allItems);
                return Unit.INSTANCE;
            }
            case 16: {
                AppState state = (AppState) argument;
                CityServices cityServices = RideContextKt.findCityServices(state, ((ServicePickerView) target).city.id);
                // Returns the number of offered services, or null when the city has no services
                // entry or its list is null.
                if (cityServices != null) {
                    List<ServiceOffer> services = cityServices.services;
                    if (services != null) {
                        return services.size();
                    }
                }
                return null;
            }
            default: {
                // Reached for every id that has no case of its own; it expects a
                // VerifyPaymentMethod action and a VerifyPaymentMethodSheet target.
                Action4.VerifyPaymentMethod action = (Action4.VerifyPaymentMethod) argument;
                VerifyPaymentMethodSheet sheet = (VerifyPaymentMethodSheet) target;
                PaymentVerification verification = action.verification;
                // A non-null verification starts a launcher only when none exists yet, so repeated
                // actions carrying a verification do not launch again.
                if (verification != null) {
                    if (sheet.verificationLauncher == null) {
                        VerificationMethod method = verification.method;
                        boolean threeDSecure = method instanceof VerificationMethod.ThreeDSecure;
                        LauncherHost launcherHost = sheet.launcherHost;
                        // 3-D Secure uses a BoundLambda that carries this verification, and the
                        // SDK method uses an IndexedLambda bound to the sheet. Braintree throws
                        // IllegalStateException, and any other method type throws
                        // NoWhenBranchMatchedException.
                        if (threeDSecure) {
                            BoundLambda callback = new BoundLambda(sheet, 3, verification);
                            sheet.verificationLauncher = new VerificationLauncher<>(launcherHost, callback);
                        } else {
                            if (!(method instanceof VerificationMethod.Sdk)) {
                                if (method instanceof VerificationMethod.Braintree) {
                                    throw new IllegalStateException("Braintree verification only in activity");
                                }
                                throw new NoWhenBranchMatchedException();
                            }
                            IndexedLambda callback = new IndexedLambda(8, sheet);
                            sheet.verificationLauncher = new VerificationLauncher<>(launcherHost, callback);
                        }
                        VerificationLauncher<PaymentVerification> launcher = sheet.verificationLauncher;
                        if (launcher != null) {
                            launcher.launch(verification);
                        }
                    }
                } else {
                    // A null verification cancels any running launcher and clears the field, so
                    // the next verification builds a new launcher with a new callback.
                    VerificationLauncher<PaymentVerification> launcher = sheet.verificationLauncher;
                    if (launcher != null) {
                        launcher.cancel();
                    }
                    sheet.verificationLauncher = null;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
