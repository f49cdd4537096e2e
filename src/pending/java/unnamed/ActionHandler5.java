/*
 * Runs one of three callbacks chosen by branch, which is fixed at construction. Branch 0 opens the
 * site selector with the given origin and the stored search. Branch 1 handles a cancel-order
 * result: on success it may log an analytics event and dispatches CancelDone, and on failure it
 * dispatches CancelError with the converted API error. Any other branch handles a downloaded tax
 * invoice: success logs analytics and dispatches a PDF share action, and failure tracks the
 * failure and dispatches the wrapped error. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ActionHandler5 implements Function1 {
    public final int branch;
    public final Object receiver;
    public final Object extra;

    /**
     * The argument order (receiver, branch, extra) differs from the field order. In branches 0 and
     * 1, receiver is the handler or reducer and extra is the data; the default branch swaps those
     * roles.
     */
    public ActionHandler5(Object obj, int i, Object obj2) {
        this.branch = i;
        this.receiver = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                SearchOrigin.ZonedOrigin newSiteTarget = (SearchOrigin.ZonedOrigin) obj;
                // A null site target throws before anything is opened.
                Intrinsics.checkNotNullParameter(newSiteTarget, "newSiteTarget");
                ((LocationPickerActionHandler) this.receiver).openSiteSelector(newSiteTarget, (SearchType.Search) this.extra);
                return Unit.INSTANCE;
            case 1:
                Object obj2 = ((Result) obj).value;
                OrderAction.CancelOrder cancelOrder = (OrderAction.CancelOrder) this.extra;
                CancelOrderRequestData analyticsData = cancelOrder.analyticsData;
                Intrinsics.checkNotNullParameter(analyticsData, "analyticsData");
                // A null throwable means the result holds a CancelOrderResponse.
                Throwable exceptionOrNull = Result.exceptionOrNull(obj2);
                OrderFlowEvent cancelDone = null;
                if (exceptionOrNull == null) {
                    CancelOrderResponse cancelOrderResponse = (CancelOrderResponse) obj2;
                    RideStatus3 orderStatus = PaymentHelpersKt.parseOrderStatus(analyticsData.rideStatusBeforeCancellation);
                    // Analytics is sent only when the pre-cancel status string parses; CancelDone
                    // is dispatched either way.
                    if (orderStatus != null) {
                        Pair2[] pairArr = new Pair2[3];
                        String orderId = analyticsData.orderId;
                        Intrinsics.checkNotNullParameter(orderId, "");
                        pairArr[0] = new Pair2("", orderId);
                        pairArr[1] = new Pair2("prebook", analyticsData.prebook);
                        pairArr[2] = new Pair2("status", orderStatus);
                        MappedSequence pairs = MiscUtils3.mapToPairs(Sequencer.sequence(ListUtil.asSequence(pairArr)));
                        LinkedHashMap map = new LinkedHashMap();
                        // Applies the sequence's transformer to each source element and puts the
                        // pairs into a LinkedHashMap, so properties keep the array order. A
                        // repeated key would keep its first position but take the last value.
                        for (Iterator iterator = pairs.source.iterator(); iterator.hasNext();) {
                            Pair2 pair = (Pair2) pairs.transformer.invoke(iterator.next());
                            map.put(pair.first, pair.second);
                        }
                        Map properties = MapUtils.toReadOnly(map);
                        List providers = ListUtils.listOf(new EventSource[]{EventSource.BRAZE, EventSource.SNOWPLOW});
                        // The log is launched on the analytics scope without being awaited, so the
                        // dispatch below does not wait for it.
                        CoroutineLauncher.launch(AnalyticsKt.scope, null, null, new AnalyticsLogCoroutine(new ActionEvent("Ride - Cancel", properties, providers), null), 3);
                    }
                    cancelDone = new OrderFlowEvent.CancelDone(cancelOrderResponse);
                } else {
                    WheelyApiError error = ThrowableErrorKt.toError(exceptionOrNull);
                    cancelDone = new OrderFlowEvent.CancelError(error);
                }
                ((OrderActionReducer2) this.receiver).dispatch(cancelDone);
                return Unit.INSTANCE;
            default:
                Result result = (Result) obj;
                Object obj3 = result.value;
                TripAction.ShareInvoice shareInvoice = (TripAction.ShareInvoice) this.receiver;
                TripActionReducer reducer = (TripActionReducer) this.extra;
                // Success is detected here by the value not being a Result.Failure. Failure is
                // handled by the separate exceptionOrNull check below.
                if (!(obj3 instanceof Result.Failure)) {
                    Uri uri = (Uri) obj3;
                    Pair2[] pairArr2 = new Pair2[2];
                    DocumentType.TaxInvoiceType type = DocumentType.TaxInvoiceType.INSTANCE;
                    String invoiceId = shareInvoice.invoiceId;
                    Intrinsics.checkNotNullParameter(type, "type");
                    Intrinsics.checkNotNullParameter(invoiceId, "");
                    pairArr2[0] = new Pair2("type", type);
                    pairArr2[1] = new Pair2("", invoiceId);
                    MappedSequence pairs2 = MiscUtils3.mapToPairs(Sequencer.sequence(ListUtil.asSequence(pairArr2)));
                    LinkedHashMap map2 = new LinkedHashMap();
                    for (Iterator iterator2 = pairs2.source.iterator(); iterator2.hasNext();) {
                        Pair2 pair2 = (Pair2) pairs2.transformer.invoke(iterator2.next());
                        map2.put(pair2.first, pair2.second);
                    }
                    Map properties2 = MapUtils.toReadOnly(map2);
                    List providers2 = kotlin.collections.CollectionsKt.listOf(EventSource.SNOWPLOW);
                    CoroutineLauncher.launch(AnalyticsKt.scope, null, null, new AnalyticsLogCoroutine(new ActionEvent("History - Journey - Download - Success", properties2, providers2), null), 3);
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    // The share action carries the file uri with the PDF mime type.
                    DeepLinkAction.Share share = new DeepLinkAction.Share(uri, "application/pdf");
                    reducer.dispatch(share);
                }
                Throwable exceptionOrNull2 = Result.exceptionOrNull(result.value);
                if (exceptionOrNull2 != null) {
                    DocumentType.TaxInvoiceType type2 = DocumentType.TaxInvoiceType.INSTANCE;
                    String invoiceId2 = shareInvoice.invoiceId;
                    // The failure path records the failed download for the same invoice id before
                    // dispatching the error.
                    AnalyticsEvents.trackDownloadFailed(type2, invoiceId2);
                    DownloadInvoice.ApiErrorWrapper apiErrorWrapper = MiscUtils2.errorResult(ThrowableErrorKt.toError(exceptionOrNull2));
                    reducer.dispatch(apiErrorWrapper);
                }
                return Unit.INSTANCE;
        }
    }
}
