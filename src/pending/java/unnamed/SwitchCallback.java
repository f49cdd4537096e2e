/*
 * Packs many one-argument callbacks into a single Function1. The kind number given at construction
 * chooses the behaviour, and both the argument and the stored target are cast to the types that
 * branch expects. The branches cover card 3-D Secure binding, bottom sheet header layout, flight
 * search content chosen by a feature toggle, code submission, comment, support and request state
 * updates, result forwarding, route point lookup, and building a selectable option list. Most
 * branches return Unit, but the flight-content, section-header and route-point branches return a
 * value. A target or argument of the wrong type for the kind fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;
import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;
import com.ixratia.app.design.BottomSheet;
import com.ixratia.app.obj.SelectableOption;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SwitchCallback implements Function1 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 11 runs the default branch.
     */
    public final int kind;
    /**
     * The receiver for the chosen branch; its expected type differs per kind.
     */
    public final Object target;

    public SwitchCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object o) {
        Object result = null;
        // Zero stands for false in kind 6 and for View.VISIBLE in kind 8.
        int defaultValue = 0;
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                {
                    ThreeDSecureScope scope = (ThreeDSecureScope) o;
                    Intrinsics.checkNotNullParameter(scope, "$this$AddCardThreeDSecureProvider");
                    ((CardScreen) receiver).bindThreeDSecure(scope);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    boolean booleanValue = (Boolean) o;
                    BottomSheet sheet = (BottomSheet) receiver;
                    // True sets the header insets to zero and forces the divider visible; false
                    // restores headerInset on both sides and the divider's stored visibility. In
                    // both cases the divider is changed only when the sheet has one.
                    if (booleanValue) {
                        sheet.header.setInsets(0, 0);
                        if (sheet.hasBottomDivider) {
                            sheet.header.setBottomDividerVisible(true);
                        }
                    } else {
                        SheetHeader header = sheet.header;
                        int inset = sheet.headerInset;
                        header.setInsets(inset, inset);
                        if (sheet.hasBottomDivider) {
                            sheet.header.setBottomDividerVisible(sheet.bottomDividerVisible);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter((PickLocationState.Ready) o, "<unused var>");
                    Object toggle = AppComponents.get().featureToggles().get("flightSearchV2");
                    // Throws if the flightSearchV2 toggle is not registered, rather than falling
                    // back to the legacy content.
                    Intrinsics.checkNotNull(toggle);
                    boolean enabled = ((FeatureToggle) toggle).isEnabled();
                    CatalogSheet catalogSheet = (CatalogSheet) receiver;
                    SheetContent content;
                    // the flag switches between the new and the legacy flight search content
                    if (enabled) {
                        // The new content gets a component resolved from the host's scope and
                        // qualified by the flight search feature key.
                        ScopedComponent scope = Scopes.of(catalogSheet.host)
                                .resolve(CatalogSheet.FlightSearchKey.INSTANCE,
                                Parameters.of(Qualifiers.named(Features.FLIGHT_SEARCH.key())));
                        Object companion = FlightSearchContent.Companion;
                        ViewGroup container = catalogSheet.container;
                        content = new FlightSearchContent(container, scope);
                    } else {
                        ScreenHost host = catalogSheet.host;
                        Router router = catalogSheet.router;
                        FlightActions.CatalogHandler handler = new FlightActions.CatalogHandler(router);
                        ViewGroup container = catalogSheet.container;
                        // The legacy content gets a handler bound to the sheet's router, and the
                        // sheet's container is passed for both of its last two arguments.
                        content = new LegacyFlightContent(handler, host, container, container);
                    }
                    return content;
                }
            case 3:
                {
                    String s = (String) o;
                    Intrinsics.checkNotNullParameter(s, "code");
                    // The entered code is wrapped in a SubmitCode action and handed to the view
                    // model.
                    VerificationActions.SubmitCode action = new VerificationActions.SubmitCode(s);
                    VerificationViewModel viewModel = (VerificationViewModel) receiver;
                    viewModel.getClass();
                    viewModel.submit(action);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Outcome outcome = (Outcome) o;
                    Object value = outcome.value;
                    // A successful value is taken to be the list of recent comments and is
                    // dispatched as a RecentCommentsLoaded event.
                    if (!(value instanceof Outcome.Failure)) {
                        List list = (List) value;
                        CommentActions.INSTANCE.getClass();
                        Intrinsics.checkNotNullParameter(list, "recentComments");
                        CommentEvents.RecentCommentsLoaded event = new CommentEvents.RecentCommentsLoaded(list);
                        BaseViewModel viewModel = (CommentsViewModel) receiver;
                        viewModel.getClass();
                        viewModel.dispatch(event);
                    }
                    // This check is separate from the one above: on success it yields null and
                    // nothing is logged, and on failure only the error is reported.
                    Throwable e = Outcome.exceptionOrNull(outcome.value);
                    if (e != null) {
                        ErrorLogger.INSTANCE.report(e);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter((RideOptionsEvents.Open) o, "<unused var>");
                    Object toggle = AppComponents.get().featureToggles().get("flightSearchV2");
                    Intrinsics.checkNotNull(toggle);
                    boolean enabled = ((FeatureToggle) toggle).isEnabled();
                    RideOptionsSheet optionsSheet = (RideOptionsSheet) receiver;
                    SheetContent content;
                    // The same toggle-driven choice as kind 2, but for the ride options sheet,
                    // whose legacy branch uses an OrderHandler.
                    if (enabled) {
                        ScopedComponent scope = Scopes.of(optionsSheet.host).resolve(RideOptionsSheet.FlightSearchKey.INSTANCE, Parameters.of(Qualifiers.named(Features.FLIGHT_SEARCH.key())));
                        Object companion = FlightSearchContent.Companion;
                        ViewGroup container = optionsSheet.container;
                        content = new FlightSearchContent(container, scope);
                    } else {
                        androidx.fragment.app.COM4 host = optionsSheet.host;
                        Router router = optionsSheet.router;
                        FlightActions.OrderHandler handler = new FlightActions.OrderHandler(router);
                        ViewGroup container = optionsSheet.container;
                        content = new LegacyFlightContent(handler, host, container, container);
                    }
                    return content;
                }
            case 6:
                {
                    int intValue = (Integer) o;
                    AdapterItem<ItemBinding> item = ((ItemsAdapter) receiver).items.getAt(intValue);
                    // Returns true only when the item at this adapter position is a SectionHeader;
                    // result is still null and defaultValue is 0 here, so any other item gives
                    // false. Example: position 3 holding a header gives true.
                    return ((Object) item instanceof SectionHeader ? (SectionHeader) (Object) item : result) != null ? true : defaultValue != 0;
                }
            case 7:
                {
                    Intrinsics.checkNotNullParameter((SupportTrigger) o, "it");
                    // Reads the current unread conversation count from the Intercom client and
                    // posts it as the support state.
                    int unreadConversationCount = Intercom.Companion.client().getUnreadConversationCount();
                    SupportState.UnreadCount state = new SupportState.UnreadCount(unreadConversationCount);
                    SupportViewModel viewModel = (SupportViewModel) receiver;
                    viewModel.getClass();
                    StateStores.Companion.post(viewModel, state);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    BannerState state = (BannerState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    PromoViewHolder holder = (PromoViewHolder) receiver;
                    holder.getClass();
                    // A present promo hides the empty view; with no promo the view is shown, since
                    // 0 equals View.VISIBLE.
                    int visibility = state.promo != null ? View.GONE : defaultValue;
                    holder.emptyView.setVisibility(visibility);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Object value = ((Outcome) o).value;
                    Throwable e = Outcome.exceptionOrNull(value);
                    Function1 callback = (Function1) receiver;
                    // On success the value is passed on as a Uri; otherwise the callback gets the
                    // failure.
                    if (e == null) {
                        Callbacks.deliverSuccess(callback, (Uri) value);
                    } else {
                        Callbacks.deliverFailure(callback, e);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ApplicationState applicationState = (ApplicationState) o;
                    Intrinsics.checkNotNullParameter(applicationState, "applicationState");
                    CatalogRouteState routeState = CatalogStates.find(applicationState, (Router) receiver);
                    // Yields null when no route state matches this router or the state has no
                    // route point; otherwise it yields the point's value.
                    if (routeState != null) {
                        RoutePointState point = routeState.getRoutePoint();
                        if (point != null) {
                            result = point.value;
                        }
                    }
                    return result;
                }
            case 11:
                {
                    ValueTriple triple = (ValueTriple) o;
                    Intrinsics.checkNotNullParameter(triple, "<destruct>");
                    List list = (List) triple.first;
                    String selectedId = (String) triple.second;
                    SelectableOption selected = (SelectableOption) triple.third;
                    SelectionListController controller = (SelectionListController) receiver;
                    RowBuilder builder = controller.rowBuilder;
                    builder.getClass();
                    Context context = controller.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    ArrayList rows = new ArrayList<>();
                    // A null option list is treated as empty, so only the add-new footer row is
                    // built.
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    // A non-null id on the selected option overrides the selected id passed with
                    // it.
                    if (selected != null) {
                        String id = selected.getId();
                        if (id != null) {
                            selectedId = id;
                        }
                    }
                    ArrayList items = new ArrayList<>();
                    Iterable iterable = (Iterable) list;
                    // Presizes the list from the iterable's size when it has one, and otherwise
                    // uses 10.
                    int capacity = CollectionSizes.sizeOrDefault(iterable, 10);
                    ArrayList models = new ArrayList<>(capacity);
                    for (SelectableOption option : (Iterable<SelectableOption>) iterable) {
                        models.add(RowModel.Factory.create(new ContextFunction(1, context), option));
                    }
                    Iterator iterator = ((Iterable) RowModels.arrange(models)).iterator();
                    StableIdProvider ids;
                    // ids is read before the hasNext check can break out, so it is set even for an
                    // empty list and the footer id below can use it.
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        ids = builder.ids;
                        if (!hasNext) {
                            break;
                        }
                        RowModel model = (RowModel) iterator.next();
                        // Example: options with keys A and B and selectedId B give rows A (not
                        // selected) and B (selected), each with the id the provider assigns to its
                        // key, followed by the footer.
                        boolean isSelected = Intrinsics.areEqual(model.getKey(), selectedId);
                        long id = ids.idFor(model.getKey());
                        items.add(new SelectableRow(model, isSelected, id));
                    }
                    Unit unit = Unit.INSTANCE;
                    // The footer's id comes from the number 1 rather than from a key.
                    long footerId = ids.idForNumber(1L);
                    items.add(new AddNewRow(footerId));
                    rows.addAll(items);
                    // The adapter receives the whole replacement list, with the footer last.
                    controller.adapter.submit(rows);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Handles any kind other than 0 to 11: a Unit success maps to
                    // RequestState.Success, a failure maps to Failure carrying the error converted
                    // to the API error type, and the result is posted to the view model's state.
                    Outcome outcome = (Outcome) o;
                    RequestStateMapper mapper = RequestStateMapper.INSTANCE;
                    Object value = outcome.value;
                    mapper.getClass();
                    Throwable e = Outcome.exceptionOrNull(value);
                    RequestState state;
                    if (e == null) {
                        Unit unit = (Unit) value;
                        state = RequestState.Success.INSTANCE;
                    } else {
                        WheelyApiError apiError = ThrowableErrorKt.toWheelyApiError(e);
                        state = new RequestState.Failure(apiError);
                    }
                    RequestViewModel viewModel = (RequestViewModel) receiver;
                    viewModel.getClass();
                    StateStores.Companion.post(viewModel, state);
                    return Unit.INSTANCE;
                }
        }
    }
}
