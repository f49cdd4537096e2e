/*
 * Applies one of several callbacks, chosen by kind, to a single argument, using the two objects
 * captured at construction. Kinds 0 and 3 update state and return UnitResult.INSTANCE. Kind 1
 * turns a country into a list of list items. Kind 4 and the default case take an Outcome, act on
 * its value only when it is not a Failure, and log any throwable it yields. Each case casts first,
 * second and the argument to the types it expects.
 */
package unnamed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import com.ixratia.app.obj.OrderHistoryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.reflect.KProperty;

public final class MultiFunction implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiFunction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // The kind-2 constructor (client, options, chooseCard) and case 2, the add-card options sheet's factory, stand
    // inline in BottomSheetStackDelegate (Action4.ChooseCard, over ChooseCardModule).

    @Override
    public final Object invoke(Object value) {
        Object a = this.first;
        Object b = this.second;
        switch (this.kind) {
            case 0: {
                // Fills the view's title and HTML description from the notification in first, then
                // gives the layout in second a new contract builder keyed by that notification's
                // id.
                final UserNotificationView userNotificationView = (UserNotificationView) value;
                NullChecks.requireParam(userNotificationView, "$this$showNotification");
                final UserNotification notification = (UserNotification) a;
                userNotificationView.getTitle().setText(notification.getTitle());
                userNotificationView.getDescription().setText(HtmlUtils.toSpanned(notification.getBody(), new FunctionDispatcher(0)));
                // LinkMovementMethod lets links inside the spanned description respond to taps.
                userNotificationView.getDescription().setMovementMethod(LinkMovementMethod.getInstance());
                final accessoryLayout layout = (accessoryLayout) b;
                final RideContext rideContext = layout.rideContext;
                final String id = notification.getId();
                NullChecks.requireParam(id, "notificationId");
                layout.contract = new ViewContract.Builder(rideContext, id);
                return UnitResult.INSTANCE;
            }

            case 1: {
                final CountryCatalog country = (CountryCatalog) value;
                NullChecks.requireParam(country, "country");
                // Keeps only the cities that the filter built from the catalog and query accepts;
                // if none pass, the result is EmptyItems.INSTANCE rather than a header with no
                // cities.
                final IterableWrapper cities = CollectionUtils2.wrap((Iterable) country.getCities());
                final CityCatalog catalog = (CityCatalog) a;
                final String query = (String) b;
                final List list = Sequences.toList(Sequences.filter(cities, new SwitchFunction7(catalog, 0, query)));
                // The trimmed country name serves both as the header title and as the key for its
                // id.
                final String s = StringUtils2.trim(country.getName()).toString();
                final List l = list.isEmpty() ? null : list;
                Object o;
                if (l != null) {
                    final ItemIdAssigner idAssigner = catalog.idAssigner;
                    // Ids come from the catalog's assigner, keyed by name: first the country
                    // header, then each city in order.
                    final long l2 = idAssigner.assign(s);
                    final Collection collection = (Collection) EmptyResult.singleList(new TitleItem(s, l2));
                    final Iterable iterable = (Iterable) l;
                    final int i2 = CollectionUtils.sizeOrDefault(iterable, 10);
                    final ArrayList list2 = new ArrayList<>(i2);
                    for (City city : (Iterable<City>) iterable) {
                        final String name = city.getName();
                        final long c2 = idAssigner.assign(city.getName());
                        list2.add(new OtherCityItem(name, c2, null));
                    }
                    // The result is the header followed by the matching cities. For example, two
                    // matching cities give three items.
                    o = CollectionUtils2.merge(collection, list2);
                }
                else {
                    o = EmptyItems.INSTANCE;
                }
                return o;
            }

            case 3: {
                final TaskJob taskJob = (TaskJob) value;
                NullChecks.requireParam(taskJob, "it");
                ((ProviderRegistry2) a).cache.put((ProviderKey) b, taskJob);
                return UnitResult.INSTANCE;
            }

            case 4: {
                final Outcome outcome = (Outcome) value;
                final Object result = outcome.value;
                // A success value is a pair of a rated flag and the order; a true flag tracks a
                // rating event before the cancellation is dispatched.
                if (!(result instanceof Outcome.Failure)) {
                    final Pair2 pair = (Pair2) result;
                    final boolean rated = (Boolean) pair.first;
                    final OrderHistoryItem order = (OrderHistoryItem) pair.second;
                    if (rated) {
                        ArrayList events = AnalyticsKt.events;
                        AnalyticsKt.track(RatingEvent.INSTANCE);
                    }
                    final RatingRequest request = (RatingRequest) b;
                    final StateHolder holder = (StateHolder) a;
                    holder.getClass();
                    final String ratingRequestId = request.getRating_request_id();
                    NullChecks.requireParam(order, "order");
                    NullChecks.requireParam(ratingRequestId, "cancellationId");
                    // Dispatches the cancellation for the order with the request's rating request
                    // id, then sets the state's boolean delegate for property 12 to true.
                    holder.dispatch(new OrderEvent.Cancellation(order, ratingRequestId));
                    final StateStore state = holder.state;
                    final KProperty<Object> property = StateStore.PROPERTIES[12];
                    state.booleanDelegate.setValue(state, property, true);
                }
                final Logger logger = Logger.INSTANCE;
                // This runs after the success branch, and logging happens only when
                // exceptionOrNull returns a throwable.
                final Throwable exceptionOrNull = Outcome.exceptionOrNull(outcome.value);
                if (exceptionOrNull != null) {
                    logger.error(exceptionOrNull);
                }
                return UnitResult.INSTANCE;
            }

            default: {
                final Outcome value2 = (Outcome) value;
                final Object result2 = value2.value;
                if (!(result2 instanceof Outcome.Failure)) {
                    // For a successful response, each preauthorization notification is dispatched
                    // to the store in first as a sheet contract; a null list dispatches nothing.
                    final List<UserNotification> preauthorization = ((GetUserNotificationsResponse) result2).getPreauthorization();
                    if (preauthorization != null) {
                        for (UserNotification notification2 : preauthorization) {
                            // The ride context is derived from the app state in second again for
                            // each notification.
                            final RideContext rideContext2 = RideContexts.from((AppState) b);
                            NullChecks.requireParam(notification2, "userNotification");
                            final ViewContract.SheetViewContract contract = new ViewContract.SheetViewContract(rideContext2, notification2);
                            final Dispatcher dispatcher = (UserNotificationStore) a;
                            dispatcher.dispatch(contract);
                        }
                    }
                }
                final Throwable exceptionOrNull2 = Outcome.exceptionOrNull(value2.value);
                if (exceptionOrNull2 != null) {
                    Logger.INSTANCE.error(exceptionOrNull2);
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
