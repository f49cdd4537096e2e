/*
 * Packs many small callbacks into one Function1. The constructor stores a case number and one
 * captured object. invoke casts the argument and that object to whatever types the chosen case
 * expects, so a mismatched pair throws ClassCastException. Cases 0 to 20 have their own branches,
 * and any other number runs the default, which dispatches an Intent as a link action. The branches
 * are AppState selectors that may return null, Outcome handlers that dispatch to presenters, view
 * holder factories and view updates; branches with nothing to return give Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.app.obj.Membership;
import com.ixratia.app.obj.ServiceOffer;
import com.ixratia.app.obj.User2;
import com.ixratia.app.obj.VehicleMarker;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;
import com.ixratia.commons.ui.SwipeDismissFrameLayout;
import com.ixratia.uilib2.components.BaseCell;

import ip.GeoPoint;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class SwitchLambda4 implements Function1 {
    public final int classId;
    /**
     * Captured object, cast per branch to a screen, presenter, view model, view, view group or
     * function.
     */
    public final Object captured;

    // classId selects which of the bundled lambdas runs
    @Override
    public final Object invoke(Object o) {
        // Fallbacks: fallbackCount is case 18's answer when there is no trip. result stays null
        // unless cases 2 or 15 assign it, so the other branches use it as a null default.
        int fallbackCount = 0;
        Object result = null;
        Object target = this.captured;
        switch (this.classId) {
            case 0:
                {
                    // Routes the action into three sinks by its type. Each sink gets null when the
                    // action is not of its type, so setting one kind clears the others.
                    RideSnapshot.Current current = (RideSnapshot.Current) o;
                    RideScreen screen = (RideScreen) target;
                    RideAction action = current.action;
                    RideAction.Banner banner = action instanceof RideAction.Banner ? (RideAction.Banner) action : null;
                    screen.bannerSink.set(banner);
                    RideAction.Dialog dialog = action instanceof RideAction.Dialog ? (RideAction.Dialog) action : null;
                    screen.dialogSink.set(dialog);
                    RideAction.Payload payload;
                    if (action instanceof RideAction.Payload) {
                        payload = (RideAction.Payload) action;
                    } else {
                        payload = null;
                    }
                    // result is still null here, so a non-payload action stores null.
                    Object value = payload != null ? payload.value : result;
                    ((MutableValue) screen.payloadSink).set(value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Wires screen routing: binds the host's owner as the FragmentActivity, looks
                    // up the router, the activity and a route list, and attaches a RouteHandler.
                    InjectionScope scope = (InjectionScope) o;
                    ScreenHost host = (ScreenHost) target;
                    InstanceProvider provider = () -> host.getOwner();
                    TypeRefFactory factory = TypeRefs.FACTORY;
                    ClassRef ownerClass = factory.classRef(androidx.fragment.app.FragmentActivity.class);
                    TypeKey ownerKey;
                    // Each key is Full when the class is listed in TypeKeys.PARAMETERIZED and Raw
                    // otherwise; every key below repeats this choice.
                    if (TypeKeys.PARAMETERIZED.contains(ownerClass)) {
                        TypeRef type = TypeRefs.typeOf(androidx.fragment.app.FragmentActivity.class);
                        ownerKey = new TypeKey.Full(type);
                    } else {
                        ownerKey = new TypeKey.Raw(ownerClass);
                    }
                    Container container = scope.container;
                    // The owner binding is registered before the lookups below, one of which
                    // builds its FragmentActivity key the same way.
                    container.bind(ownerKey, provider);
                    ClassRef routerClass = factory.classRef(ScreenRouter.class);
                    TypeKey routerKey;
                    if (TypeKeys.PARAMETERIZED.contains(routerClass)) {
                        TypeRef type = TypeRefs.typeOf(ScreenRouter.class);
                        routerKey = new TypeKey.Full(type);
                    } else {
                        routerKey = new TypeKey.Raw(routerClass);
                    }
                    Object router = container.lookup(routerKey).get();
                    ClassRef activityClass = factory.classRef(androidx.fragment.app.FragmentActivity.class);
                    TypeKey activityKey;
                    if (TypeKeys.PARAMETERIZED.contains(activityClass)) {
                        TypeRef type = TypeRefs.typeOf(androidx.fragment.app.FragmentActivity.class);
                        activityKey = new TypeKey.Full(type);
                    } else {
                        activityKey = new TypeKey.Raw(activityClass);
                    }
                    Object owner = container.lookup(activityKey).get();
                    ClassRef listClass = factory.classRef(List.class);
                    TypeKey listKey;
                    // When parameterized, the list key names a List of Function1 from RouteTarget
                    // to boolean rather than a raw List.
                    if (TypeKeys.PARAMETERIZED.contains(listClass)) {
                        TypeProjection star = TypeProjection.STAR;
                        Class<Function1> functionClass = Function1.class;
                        TypeRef type = factory.typeRef(TypeRefs.typeOfWithArgument(List.class,
                                TypeProjection.Factory.of(TypeRefs.typeOfWithArguments(functionClass, TypeProjection.Factory.of(TypeRefs.typeOf(RouteTarget.class)), TypeProjection.Factory.of(TypeRefs.typeOf(boolean.class))))));
                        listKey = new TypeKey.Full(type);
                    } else {
                        listKey = new TypeKey.Raw(listClass);
                    }
                    List list = (List) container.lookup(listKey).get();
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) owner;
                    ScreenRouter screenRouter = (ScreenRouter) router;
                    RouteHandler handler = new RouteHandler(screenRouter, activity, list);
                    StateStore<Action, Event> store = host.getStore();
                    ScreenHostBinding binding = new ScreenHostBinding(store, handler);
                    // The binding links the host's store to the new route handler and is kept in
                    // host.observers.
                    host.observers.add(binding);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Picks the pickup title. No place gives null, a non-catalogue place gives the
                    // airport string, and a city scope gives the city's name.
                    AppState state = (AppState) o;
                    PickupTitleProvider provider = (PickupTitleProvider) target;
                    PickupPlace place = provider.places.select(state);
                    if (place != null) {
                        PlaceKind kind = place.kind;
                        boolean isCatalogue = kind instanceof PlaceKind.Catalogue;
                        Context context = provider.context;
                        String title;
                        if (isCatalogue) {
                            PlaceKind.Catalogue catalogue = (PlaceKind.Catalogue) kind;
                            CatalogueScope catalogueScope = catalogue.scope;
                            if (ValueChecks.areEqual(catalogueScope, CatalogueScope.Custom.INSTANCE)) {
                                title = catalogue.title;
                                // A custom catalogue without its own title falls back to the
                                // other-cities string.
                                if (title == null) {
                                    title = context.getString(com.ixratia.wheely.R.string.search_catalogue_other_cities);
                                }
                            } else if (ValueChecks.areEqual(catalogueScope, CatalogueScope.OtherCities.INSTANCE)) {
                                title = context.getString(com.ixratia.wheely.R.string.search_catalogue_other_cities);
                            } else {
                                // Any other scope type throws NoWhenBranchMatchedException.
                                if (!(catalogueScope instanceof CatalogueScope.City)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                title = ((CatalogueScope.City) catalogue.scope).name;
                            }
                        } else {
                            title = context.getString(com.ixratia.wheely.R.string.flight_tracking_airport_pickup_title);
                        }
                        result = title;
                    }
                    return result;
                }
            case 3:
                {
                    ((BaseCell) target).callback = null;
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    PhoneEntry.Number number = (PhoneEntry.Number) o;
                    PhoneVerificationView view = (PhoneVerificationView) target;
                    String formatted = PhoneFormatter.format(number.phone);
                    // A null formatted phone becomes an empty string, so the subtitle gets an
                    // empty value rather than null.
                    view.formattedPhone = formatted == null ? "" : formatted;
                    Object[] args = {view.formattedPhone};
                    String subtitle = view.context.getString(com.ixratia.wheely.R.string.phone_verification_code_desc, args);
                    view.header.setSubtitle(subtitle);
                    // Moves focus to the code input once the subtitle is set.
                    ViewUtils.focus(view.codeInput);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    LookupKey key = (LookupKey) o;
                    // Returns the found value, or null when the lookup gives nothing.
                    LookupResult found = (LookupResult) ((ItemMapper) target).lookup.invoke(key);
                    return found != null ? found.value : result;
                }
            case 6:
                {
                    QuoteState.Ready ready = (QuoteState.Ready) o;
                    QuoteViewModel viewModel = (QuoteViewModel) target;
                    // Builds a quote request from the ready state and the view model's ride
                    // context. The load runs under a fixed key, and the handle comes back paired
                    // with the view model's owner.
                    Loader loader = Loaders.forScope(viewModel.scope);
                    QuoteViewModel.Key key = QuoteViewModel.Key.INSTANCE;
                    RequestConfig config = RequestConfigs.of(ApiCalls.QUOTE.getKey());
                    RideContext rideContext = viewModel.rideContext;
                    RideParams params = new RideParams(rideContext);
                    QuoteSource source = new QuoteSource(params);
                    Route route = ready.route;
                    Place place = ready.place;
                    QuoteRequest.Options options = ready.options;
                    List<Stop> stops = ready.stops;
                    Schedule.Time time = ready.time;
                    QuoteRequest request = new QuoteRequest(route, place, options, stops, null, time, 286);
                    LoadHandle handle = loader.load(key, new QuoteCall(source, request, config, 1));
                    return new QuoteLoad(viewModel.owner, handle);
                }
            case 7:
                // Applies the sheet defaults with both numeric arguments at 0.
                SheetView.Config.applyDefaults((SheetView.Config) o, (SheetView) target, 0, 0);
                return Unit.INSTANCE;
            case 8:
                {
                    // Unboxing means a null argument throws NullPointerException.
                    boolean booleanValue = (Boolean) o;
                    ((SearchPanel) target).searchField.setClearVisibility(booleanValue);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    AppState state = (AppState) o;
                    // Returns the selected details' content, or null when the selector gives none.
                    DetailsState details = (DetailsState) ((DetailsViewModel) target).stateMapper.getSelector().invoke(state);
                    return details != null ? details.content : result;
                }
            case 10:
                {
                    String text = (String) o;
                    ((Function1) target).invoke(text);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ViewGroup group = (ViewGroup) o;
                    // View holder factory: the parent group comes in as the argument, and the
                    // captured entry supplies the spec.
                    return new SectionViewHolder(group, ((SectionViews.Entry) target).spec);
                }
            case 12:
                {
                    Outcome outcome = (Outcome) o;
                    Object value = outcome.value;
                    // On success, the vehicle list is dispatched as a Loaded action with the
                    // presenter's ride context; any exception is reported to ErrorLog.DEFAULT.
                    if (!(value instanceof Outcome.Failure)) {
                        List<VehicleMarker> vehicles = ((VehicleList) value).getVehicles();
                        VehiclesPresenter presenter = (VehiclesPresenter) target;
                        RideContext rideContext = presenter.rideContext;
                        presenter.dispatch(new VehiclesAction.Loaded(rideContext, vehicles));
                    }
                    Throwable error = Outcome.exceptionOf(outcome.value);
                    if (error != null) {
                        ErrorLog.DEFAULT.report(error);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                // The argument is ignored; the holder is built from the captured ViewGroup.
                return new HeaderViewHolder((ViewGroup) target);
            case 14:
                {
                    Outcome outcome = (Outcome) o;
                    Object value = outcome.value;
                    boolean failed = value instanceof Outcome.Failure;
                    PaymentPresenter presenter = (PaymentPresenter) target;
                    // Progress is turned off on both success and failure; a failure also becomes
                    // an ErrorText that is dispatched as ShowError.
                    if (!failed) {
                        ProgressEvent.Changed changed = new ProgressEvent.Changed(false);
                        presenter.dispatch(changed);
                    }
                    Throwable error = Outcome.exceptionOf(outcome.value);
                    if (error != null) {
                        ProgressEvent.Changed changed = new ProgressEvent.Changed(false);
                        presenter.dispatch(changed);
                        PaymentTracker tracker = presenter.services.paymentTracker;
                        WheelyApiError apiError = ThrowableErrorKt.toApiError(error);
                        ErrorText errorText = ErrorMessages.fromError(apiError);
                        SessionStore store = tracker.store;
                        SessionInfo info = ((Session) store.sessionDelegate.getValue(store, SessionStore.PROPERTIES[1])).info;
                        presenter.dispatch(new ShowError(errorText));
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    AppState state = (AppState) o;
                    RideDetailsViewModel viewModel = (RideDetailsViewModel) target;
                    Object details = viewModel.selectors.details.invoke(state);
                    Place place = viewModel.selectors.place.invoke(state);
                    GeoPoint point;
                    if (place != null) {
                        point = place.getPoint();
                    } else {
                        point = null;
                    }
                    // Yields a pair of car class and welcome board check only when both ride
                    // details and a place point exist; otherwise null.
                    if (details != null && point != null) {
                        RideDetails rideDetails = (RideDetails) details;
                        Boolean canHave = WelcomeBoardRules.canHaveWelcomeBoard(point);
                        CarClass carClass = rideDetails.carClass;
                        result = new ValuePair<>(carClass, canHave);
                    }
                    return result;
                }
            case 16:
                {
                    RideSnapshot.Delivery delivery = (RideSnapshot.Delivery) o;
                    DeliveryBanner banner = ((RideScreenController) target).deliveryBanner;
                    DeliveryNotice notice = delivery.notice;
                    // A notice shows or updates the banner view through the binder.
                    if (notice != null) {
                        DeliveryBannerBinder binder = new DeliveryBannerBinder(notice, 0, banner);
                        DeliveryNotificationView view = banner.view;
                        // The view is built once, on the first notice: hidden
                        // (View.INVISIBLE), marked do_not_swipe and kept in banner.view for later
                        // notices.
                        if (view == null) {
                            SwipeDismissFrameLayout layout = banner.container;
                            Context context = layout.getContext();
                            view = new DeliveryNotificationView(context);
                            view.setId(com.ixratia.wheely.R.id.delivery_notification);
                            view.setTag(com.ixratia.wheely.R.id.do_not_swipe, Boolean.TRUE);
                            layout.addView(view);
                            view.setVisibility(View.INVISIBLE);
                            ViewEvents.observe(view, new DeliveryLayoutListener(view, view));
                            banner.view = view;
                        }
                        binder.invoke(view);
                    } else {
                        DeliveryNotificationView view = banner.view;
                        if (view != null) {
                            banner.container.removeView(view);
                            banner.view = null;
                            banner.currentNotice = null;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Outcome outcome = (Outcome) o;
                    Object value = outcome.value;
                    boolean failed = value instanceof Outcome.Failure;
                    StatePresenter presenter = (CodeRequestPresenter) target;
                    // On success the value is taken as the sent code; on failure the error is
                    // recorded and dispatched as a Failed state.
                    if (!failed) {
                        String code = (String) value;
                        CodeState.Sent sent = new CodeState.Sent(code);
                        CodeRequestAction.Update update = new CodeRequestAction.Update(sent);
                        presenter.dispatch(update);
                    }
                    Throwable error = Outcome.exceptionOf(outcome.value);
                    if (error != null) {
                        ErrorLog.DEFAULT.record(error);
                        CodeState.Failed failure = new CodeState.Failed(error);
                        CodeRequestAction.Update update = new CodeRequestAction.Update(failure);
                        presenter.dispatch(update);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    AppState state = (AppState) o;
                    TripInfo trip = ((OrderViewModel) target).selectors.trip.invoke(state);
                    // Returns the trip count, or 0 when no trip is selected.
                    return trip != null ? trip.count : fallbackCount;
                }
            case 19:
                // Navigates home only on true; a null argument throws NullPointerException on
                // unboxing.
                if ((Boolean) o) {
                    ((FlowNavigator) (Navigation) target).navigate(Destinations.Home.INSTANCE);
                }
                return Unit.INSTANCE;
            case 20:
                {
                    AppState state = (AppState) o;
                    // Builds a triple of membership (null without a user), service offer and ride
                    // entry details (null without an entry).
                    User2 user = OrderStateKt.getOrderUser(state);
                    Membership membership = user != null ? user.getMembership() : null;
                    MembershipViewModel viewModel = (MembershipViewModel) target;
                    ServiceOffer offer = RideSelectors.serviceOffer(state, viewModel.rideKey);
                    RideSnapshot.Entry entry = RideSelectors.rideEntry(state, viewModel.rideKey);
                    Object extra = entry != null ? entry.details : result;
                    return new ValueTriple<>(membership, offer, extra);
                }
            default:
                {
                    // Any case number outside 0 to 20 lands here and treats the argument as an
                    // Intent.
                    Intent intent = (Intent) o;
                    LinkAction.Open open = new LinkAction.Open(intent);
                    LinkPresenter presenter = (LinkPresenter) target;
                    presenter.dispatch(open);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * i picks the branch run by invoke, and obj is the object that branch casts and uses.
     */
    public SwitchLambda4(int i, Object obj) {
        this.classId = i;
        this.captured = obj;
    }
}
