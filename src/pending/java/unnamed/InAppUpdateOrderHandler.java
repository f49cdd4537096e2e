package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import androidx.lifecycle.Lifecycle;

import com.ixratia.app.obj.OrderHistoryItem;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.wheely.R;

import java.time.OffsetDateTime;

import kotlin.NoWhenBranchMatchedException;

/**
 * One function with two behaviours chosen by variant. 0 handles an in-app update status; any other
 * value handles a route lookup result.
 */
public final class InAppUpdateOrderHandler implements OneArgFunction {
    public final int variant;
    public final ReceiverCallbacks owner;
    public final Object primary;
    public final Object secondary;

    public InAppUpdateOrderHandler(ReceiverCallbacks receiverCallbacks, Object obj, Object obj2, int i) {
        this.variant = i;
        this.owner = receiverCallbacks;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                InAppUpdateStatus status = (InAppUpdateStatus) obj;
                NullChecks.checkParameterNotNull(status, "status");
                Logger.INSTANCE.debug("InAppUpdate status: " + status);
                if (status instanceof InAppUpdateStatus.ReadyToInstall) {
                    // The prompt is shown only while the activity is at least STARTED. Otherwise
                    // the pending update flow is completed without a prompt.
                    boolean started = ((SingleScreenActivity) this.owner).getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
                    InAppUpdateController controller = (InAppUpdateController) this.primary;
                    if (started) {
                        controller.showPrompt((UpdatePrompts.Host) this.secondary);
                    } else {
                        ((ActivityResultHandler) controller.updateFlow.resultHandler.getValue()).complete();
                    }
                }
                return UnitResult.INSTANCE;
            default:
                // The shared fields change meaning here: primary is the string passed to submit,
                // and secondary is the order history item.
                Outcome result = (Outcome) obj;
                ScreenActionHandler2 screenActionHandler2 = (ScreenActionHandler2) this.owner;
                // Failures skip this block and are reported by the error branch below.
                if (!(result.value instanceof Outcome.Failure)) {
                    GeoPoint geoPoint = null;
                    RouteResult routeResult = (RouteResult) result.value;
                    TrackUpdate trackRecord;
                    if (routeResult instanceof RouteResult.Success) {
                        OrderHistoryItem orderHistoryItem = (OrderHistoryItem) this.secondary;
                        String id = orderHistoryItem.getData().getId();
                        CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(13, screenActionHandler2);
                        // The submission is sent before the pickup null check below, so it goes
                        // out even if that check throws.
                        screenActionHandler2.interactor.submit((String) this.primary, id, callbackDispatcher2);
                        RouteResult.Success success = (RouteResult.Success) routeResult;
                        GeoPoint position = success.pickup.getPosition();
                        SearchResults.RoadSearchResult roadSearchResult = success.dropoff;
                        // The dropoff is optional; when it is null, the track record carries no
                        // destination point.
                        if (roadSearchResult != null) {
                            geoPoint = roadSearchResult.getPosition();
                        }
                        OffsetDateTime sortDateTime = OrderStatusUtils.getSortDateTime(orderHistoryItem);
                        NullChecks.checkParameterNotNull(position, "pickup");
                        trackRecord = new TrackUpdate.TrackRecord(position, geoPoint, sortDateTime, success.key);
                    } else if (NullChecks.areEqual(routeResult, RouteResult.Failure.INSTANCE)) {
                        Message3 message3 = new Message3(null, Strings2.fromResource(R.string.share_order_key_message_different_device), 1, null);
                        trackRecord = new TrackUpdate.SetStatus(new ScreenStatus.ErrorState(message3));
                    } else {
                        // Any other RouteResult subtype is unexpected and throws.
                        throw new NoWhenBranchMatchedException();
                    }
                    screenActionHandler2.handleUpdate(trackRecord);
                }
                Throwable exceptionOrNull = Outcome.exceptionOrNull(result.value);
                if (exceptionOrNull != null) {
                    Message3 message = ErrorMapper.toMessage(ThrowableErrorKt.toError(exceptionOrNull));
                    TrackUpdate.SetStatus setStatus = new TrackUpdate.SetStatus(new ScreenStatus.ErrorState(message));
                    screenActionHandler2.handleUpdate(setStatus);
                }
                return UnitResult.INSTANCE;
        }
    }
}
