/*
 * One function object serving three callbacks, chosen by actionType; owner and data are cast to
 * whatever each branch needs. Case 0 posts a chat notification. Case 1 turns an order-request
 * outcome into a ride result and dispatches it. Any other value dismisses a preferences screen,
 * tracks the chosen option and then reports it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MultiActionFunction implements wE0 {
    public final int actionType;
    public final ReceiverCallbacks owner;
    public final Object data;

    public MultiActionFunction(ReceiverCallbacks callbacks, Object obj, int i) {
        this.actionType = i;
        this.owner = callbacks;
        this.data = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        Object obj;
        switch (this.actionType) {
            case 0:
                Notification notification = (Notification) p0;
                H01.F(notification, "it");
                NotificationManager notificationManager = ((NotificationHandler) this.owner).notificationManager;
                // The tag is the chat payload id as text and the id is fixed at 2. A later
                // notification for the same chat therefore replaces the earlier one, while
                // different chats keep separate entries.
                String tag = String.valueOf(((NotificationAction.ShowChatNotification) this.data).payload.id);
                H01.F(notificationManager, "<this>");
                if (tag != null) {
                    notificationManager.notify(tag, 2, notification);
                } else {
                    notificationManager.notify(2, notification);
                }
                obj = HT2.C;
                break;
            case 1:
                Object value = ((K92) p0).C;
                RideContext rideContext = (RideContext) this.data;
                H01.F(rideContext, "context");
                // A null throwable marks success, and the value is then read as an OrderResponse.
                // Otherwise the throwable is converted into an API error for the failure result.
                Throwable error = K92.C(value);
                RideResult result;
                if (error == null) {
                    OrderResponse response = (OrderResponse) value;
                    result = new RideResult.Success(rideContext, response.getOrder());
                } else {
                    WheelyApiError apiError = ThrowableErrorKt.toApiError(error);
                    result = new RideResult.Failure(apiError);
                }
                // The result goes to the owner, which must be a RideDispatcher.
                ActionDispatcher dispatcher = (RideDispatcher) this.owner;
                dispatcher.getClass();
                dispatcher.dispatch(result);
                obj = HT2.C;
                break;
            default:
                Pair2[] pairs = new Pair2[2];
                PreferenceOption option = (PreferenceOption) p0;
                H01.F(option, "it");
                ScreenEvent.Dismiss dismiss = ScreenEvent.Dismiss.INSTANCE;
                // The screen is dismissed before tracking and before the callback runs.
                this.owner.onDismiss(dismiss);
                Analytics.INSTANCE.getClass();
                String name = option.name;
                H01.F(name, "name");
                String type = option.type;
                H01.F(type, "type");
                pairs[0] = new Pair2<>("name", name);
                pairs[1] = new Pair2<>("type", type);
                MappedSequence sequence = AnalyticsMapping.mapEntries(AnalyticsParams.withLocalKeys(ArrayHelpers.toList(pairs)));
                LinkedHashMap map = new LinkedHashMap<>();
                // The mapped sequence is materialized into a LinkedHashMap, which keeps the
                // name-then-type order; a repeated key keeps its last value. The map is then
                // wrapped read-only.
                for (Iterator iterator = sequence.source.iterator(); iterator.hasNext();) {
                    Object item = iterator.next();
                    Pair2 pair = (Pair2) sequence.transform.invoke(item);
                    map.put(pair.first, pair.second);
                }
                Map properties = MapHelpers.toReadOnly(map);
                List targets = ListHelpers.listOf(EventSource.SNOWPLOW);
                ActionEvent event = new ActionEvent("Preferences - Switch", properties, targets);
                // Tracking for the SNOWPLOW source is launched on Analytics.scope without waiting.
                // The data callback then runs at once, with type first and name second.
                Coroutines.launch(Analytics.scope, null, null, new TrackEventTask(event, null), 3);
                ((TwoArgFunction) this.data).invoke(type, name);
                obj = HT2.C;
                break;
        }
        return obj;
    }
}
