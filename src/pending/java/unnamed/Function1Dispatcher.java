/*
 * One-argument function that picks one of sixteen behaviors by kind and casts its argument to the
 * type that case expects, so a mismatched argument throws ClassCastException. Most cases first
 * reject a null argument through checkNotNullParameter. The cases build providers or factories,
 * read values out of app, screen or holder state, style a list item view, or log a failed result;
 * cases that act only by side effect return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.ixratia.uilib.components.Cell;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class Function1Dispatcher implements Function1 {
    public final int kind;

    public Function1Dispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Cell cell = null;
        switch (kind) {
            case 0:
                StateStore store = (StateStore) arg;
                Intrinsics.checkNotNullParameter(store, "store");
                // The store is wrapped in a BooleanCallback with argument 0 and passed to a new
                // VerifyCardFactory.
                return new VerifyCardFactory(new BooleanCallback(0, store));
            case 1:
                BaseActivity activity = (BaseActivity) arg;
                Intrinsics.checkNotNullParameter(activity, "activity");
                WalletApi.ClientOptions.Builder builder = new WalletApi.ClientOptions.Builder();
                builder.environment = 1;
                // The Wallet API client receives the activity for both of its first two arguments,
                // and its options set environment to 1; the client is paired with
                // ErrorReporter(11).
                return new GooglePayRequestProvider(new GmsApiClient(
                        activity,
                        activity,
                        WalletApi.API,
                        new WalletApi.ClientOptions(builder),
                        com.google.android.gms.common.api.GoogleApi.Settings.Z
                ), new ErrorReporter(11));
            case 2:
                Context context = (Context) arg;
                Intrinsics.checkNotNullParameter(context, "context");
                return new ContextBinder(context);
            case 3:
                AppState appState = (AppState) arg;
                Intrinsics.checkNotNullParameter(appState, "it");
                ConnectionInfo routeContext = OrderStateKt.getRouteContext(appState);
                ConnectionState connectionState = routeContext != null ? routeContext.connectionState : null;
                ChatChannelState chatChannel = OrderStateKt.getOrderCandidate(appState);
                Order order = OrderStateKt.getRoutePoints(appState);
                String id = order != null ? order.getId() : null;
                // Yields a triple of connection state, chat channel and order id only when all
                // three are available; if any is missing the result is null.
                return (connectionState != null && chatChannel != null && id != null) ? new Triple<>(connectionState, chatChannel, id) : null;
            case 4:
                KeyframeAnimation.Registry keyframes = (KeyframeAnimation.Registry) arg;
                Intrinsics.checkNotNullParameter(keyframes, "$this$keyframes");
                // Builds a timeline of length 1332 with 0 at time 0, where the shared
                // keyframeCurve is attached to that first slot, and 290 at time 666.
                keyframes.length = 1332;
                keyframes.addSlot(0, 0.0f).value = CircularProgressHelper.keyframeCurve;
                keyframes.addSlot(666, 290.0f);
                return Unit.INSTANCE;
            case 5:
                Result result = (Result) arg;
                Object value = result.value;
                // A successful result is ignored; only a failure is logged, and Unit is returned
                // either way.
                Throwable exceptionOrNull = Result.exceptionOrNull(value);
                if (exceptionOrNull != null) {
                    Logger.INSTANCE.error(exceptionOrNull, "Could not start to listen for SMS");
                }
                return Unit.INSTANCE;
            case 6:
                AppState appState2 = (AppState) arg;
                Intrinsics.checkNotNullParameter(appState2, "it");
                BookingInfo matchingOrder = OrderStateKt.getMatchingOrder(
                        appState2);
                if (matchingOrder != null) {
                    LocationModels.GeoPoint location = matchingOrder.getLocation();
                    if (location != null) {
                        // Null results when there is no matching order or the order has no
                        // location.
                        return location.getPosition();
                    }
                }
                return null;
            case 7:
                View itemView = (View) arg;
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                // The divider is hidden only when the view is a Cell, but the background color is
                // set for every view.
                if (itemView instanceof Cell) {
                    cell = (Cell) itemView;
                }
                if (cell != null) {
                    cell.setBottomDividerVisible(false);
                }
                Context context2 = itemView.getContext();
                itemView.setBackgroundColor(ColorStateListLoader.getColor(context2, com.ixratia.wheely.R.color.base_background_primary));
                return Unit.INSTANCE;
            case 8:
                Collection collection = (Collection) arg;
                Intrinsics.checkNotNullParameter(collection, "it");
                // getClass() on the singleton serves as a null check before the static map call.
                ErrorMapper.INSTANCE.getClass();
                return ErrorMapper.map(collection);
            case 9:
                Screen.HomeScreen homeScreen = (Screen.HomeScreen) arg;
                Intrinsics.checkNotNullParameter(homeScreen, "it");
                return homeScreen.modalRideState;
            case 10:
                AppState appState3 = (AppState) arg;
                Intrinsics.checkNotNullParameter(appState3, "it");
                return OrderStateKt.getCurrentPaymentState(appState3);
            case 11:
                ProcessorState processorState = (ProcessorState) arg;
                Intrinsics.checkNotNullParameter(processorState, "it");
                return processorState.value;
            case 12:
                StartupMetric metric = (StartupMetric) arg;
                // The metric is not read; the same constant name is returned every time.
                return "startup.time";
            case 13:
                ListHolder listHolder = (ListHolder) arg;
                Intrinsics.checkNotNullParameter(listHolder, "it");
                int size = listHolder.items.size();
                // e.g. name "stops" with 3 items gives "stops:3".
                return listHolder.name + ":" + size;
            case 14:
                HomePreferencesState homePreferencesState = (HomePreferencesState) arg;
                Intrinsics.checkNotNullParameter(homePreferencesState, "it");
                return homePreferencesState.preferences;
            default:
                PaymentHolder paymentHolder = (PaymentHolder) arg;
                Intrinsics.checkNotNullParameter(paymentHolder, "it");
                Set set = paymentHolder.ids;
                List list = paymentHolder.items;
                List list2 = paymentHolder.others;
                // The triple order is items, others, ids, which differs from the order the fields
                // are read above.
                return new Triple<>(list, list2, set);
        }
    }
}
