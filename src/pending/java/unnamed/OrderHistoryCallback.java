// Why it waits: the first step of the rating's key share (the ride's details, then ResultHandler4 case 2 and
// ByteArrayCallback case 2); the chain stands inline in OrderActionReducer2.handleShareKey (getOrderDetails,
// checkOrderDetails, shareOrderKey), as do ActionInvoker2's default case and ActionHandler3 case 1 (sendRating's
// callback into handleShareKey). Result, requestShareKey and ResultHandler4 (its other cases: the delivery view) are
// in other shapes or pending; nothing builds this class.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.ixratia.app.obj.OrderHistoryItem;

public final class OrderHistoryCallback implements Function1 {
    public final OrderActionReducer2 presenter;
    public final String requestId;
    public final FeedbackRecord continuation;
    public final Object tag;

    public OrderHistoryCallback(OrderActionReducer2 orderActionReducer2, String str, FeedbackRecord feedbackRecord, Object obj) {
        this.presenter = orderActionReducer2;
        this.requestId = str;
        this.continuation = feedbackRecord;
        this.tag = obj;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        Object value = result.value;
        FeedbackRecord feedbackRecord = this.continuation;
        OrderActionReducer2 orderActionReducer2 = this.presenter;
        if (!(value instanceof Result.Failure)) {
            OrderHistoryItem orderHistoryItem = (OrderHistoryItem) value;
            orderActionReducer2.getClass();
            orderActionReducer2.shareKeyInteractor.requestShareKey(this.requestId, orderHistoryItem, new ResultHandler4(orderActionReducer2, feedbackRecord, this.tag, 2));
        }
        Throwable exception = Result.exceptionOrNull(result.value);
        if (exception != null) {
            orderActionReducer2.emitOrderResult(feedbackRecord, ResultKt.createFailure(exception));
        }
        return Unit.INSTANCE;
    }
}
