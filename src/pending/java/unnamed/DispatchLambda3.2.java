package unnamed;

import android.app.Application;
import android.content.Context;

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent;
import com.ixratia.app.obj.PaymentMethod;
import com.ixratia.app.obj.User2;
import com.ixratia.uilib.components.Cell;
import com.ixratia.uilib2.components.LargeCell;
import com.ixratia.uilib2.components.MediumCell;
import com.ixratia.wheely.R;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

// Cases moved out of DispatchLambda3: nothing in the build constructs these indices, and each names what no file in the
// build holds. They wait here, unchanged, with the locals they share, and go back into DispatchLambda3 when found: case
// 0 MapViewController.refresh (the active ride sheet's map presenter); case 2 pending DeliveryParametersSheet and
// RideContextKt.getRouteInfo; case 4 PaymentMethodDetailsSheet, PaymentMethodModel, PaymentMethodState,
// LocaleFormatter, UserPaymentMethodsKt, PaymentMethodActions, pending ClickHandler15; case 6 AddressHolder,
// FunctionDispatcher2. (Back in: 1, the PIN step's resend countdown; 3, the ride error sheet's drawing; 5; 7; 8, the
// code step's phone and continue cells.)
public final class DispatchLambda3 implements Function1 {
    // the rest of DispatchLambda3: only these cases
    @Override
    public final Object invoke(Object obj) {
        // Used as the visible value (0) in the setVisibility call below, next to 8 for the hidden
        // state.
        int zero = 0;
        LocalDateTime maxTime = null;
        PaymentMethodState paymentMethodState = null;
        Object result = null;
        Object obj3 = this.captured;
        switch (this.classId) {
            case 0:
                OrderState it = (OrderState) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The map refreshes whenever the order state is anything other than tracking,
                // including each repeated non-tracking update.
                if (!(it instanceof OrderState.TrackingState)) {
                    ((ActiveRideSheet) obj3).mapPresenter.refresh();
                }
                return Unit.INSTANCE;
            case 2:
                AppState it3 = (AppState) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return RideContextKt.getRouteInfo(it3, ((DeliveryParametersSheet) obj3).rideContext);
            case 4:
                Triple triple = (Triple) obj;
                Intrinsics.checkNotNullParameter(triple, "<destruct>");
                User2 user = (User2) triple.getFirst();
                ReceiptDestination.InvoiceDetails invoiceDetails = (ReceiptDestination.InvoiceDetails) triple.getSecond();
                String str2 = (String) triple.getThird();
                PaymentMethodDetailsSheet detailsSheet = (PaymentMethodDetailsSheet) obj3;
                Context context2 = detailsSheet.context;
                PaymentMethod findPaymentMethodById = UserPaymentMethodsKt.findPaymentMethodById(user, invoiceDetails.getInvoiceId());
                // A state is built only if the id resolves to a payment method that maps to an
                // Invoice model. Every other outcome leaves result null and dismisses the sheet.
                if (findPaymentMethodById != null) {
                    boolean areEqual = Intrinsics.areEqual(invoiceDetails.getInvoiceId(), str2);
                    Intrinsics.checkNotNullParameter(context2, "context");
                    PaymentMethodModel paymentMethodInstance = PaymentMethodModel.PaymentMethodFactory.createFromOrderPaymentMethod(new ResourceLoader(context2), findPaymentMethodById);
                    PaymentMethodModel.Invoice invoice = paymentMethodInstance instanceof PaymentMethodModel.Invoice ? (PaymentMethodModel.Invoice) paymentMethodInstance : null;
                    if (invoice != null) {
                        Price price = invoice.balance;
                        // With no balance, the text fields are filled from the current locale's
                        // date formatting, and the first and fourth flags are set to true.
                        if (price == null) {
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullParameter(locale, "locale");
                            paymentMethodState = new PaymentMethodState(true, invoice, LocaleFormatter.formatDate(locale), true, LocaleFormatter.formatDate(locale), LocaleFormatter.formatDate(locale), areEqual);
                            result = paymentMethodState;
                        } else {
                            Price monthly_limit = findPaymentMethodById.getMonthly_limit();
                            // With a balance, both the monthly limit and the monthly total must be
                            // present. If either is missing, no state is built.
                            if (monthly_limit != null) {
                                Price monthly_total = findPaymentMethodById.getMonthly_total();
                                if (monthly_total != null) {
                                    PriceFormatter priceFormatter = new PriceFormatter(0);
                                    paymentMethodState = new PaymentMethodState(false, invoice, PriceFormatter.formatPrice$default(priceFormatter, price, null, 2), price.getValue() > 0.0d, PriceFormatter.formatPrice$default(priceFormatter, monthly_limit, null, 6), PriceFormatter.formatPrice$default(priceFormatter, monthly_total, null, 6), areEqual);
                                    result = paymentMethodState;
                                }
                            }
                        }
                    }
                }
                if (result != null) {
                    // result and paymentMethodState are always assigned together, so
                    // paymentMethodState is non-null here.
                    PaymentMethodModel.Invoice stateInvoice = paymentMethodState.invoice;
                    detailsSheet.titleView.setTitle(stateInvoice.name);
                    boolean isDefault = paymentMethodState.isDefault;
                    boolean z2 = !isDefault;
                    Cell cell = detailsSheet.defaultCell;
                    cell.setEnabled(z2);
                    int titleRes = isDefault ? R.string.payment_method_details_selected_as_default
                            : R.string.payment_method_details_set_as_default;
                    Context context3 = detailsSheet.context;
                    String title = context3.getString(titleRes);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    cell.setTitle(title);
                    // The default cell is disabled, greyed out and loses its trailing content once
                    // this method is already the default.
                    if (isDefault) {
                        cell.setTitleTextColorRes(R.color.grey_400);
                    } else {
                        cell.setTitleTextColorRes(R.color.black);
                    }
                    cell.setTrailingContentVisibility(z2);
                    cell.setOnClickListener(new ClickHandler15(detailsSheet, result, 1));
                    detailsSheet.balanceText.setText(paymentMethodState.balanceText);
                    detailsSheet.fundsText.setText(context3.getString(R.string.corporate_account_available_funds_description, paymentMethodState.limitText, paymentMethodState.totalText));
                } else {
                    // Dismisses when the method is missing, is not an invoice, or lacks limit or
                    // total data.
                    StateBinder.StateBinderDefaults.dispatchAction(detailsSheet, PaymentMethodActions.Dismiss.INSTANCE);
                }
                return Unit.INSTANCE;
            case 6:
                PickupTimePickerState it5 = (PickupTimePickerState) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                // The picker is opened only while the user has not changed the time, so later
                // state updates do not reset a manual choice.
                if (!it5.getTimeChangedByUser()) {
                    ArrivalTime arrivalTime = it5.getMinimalTime();
                    if (arrivalTime == null) {
                        return Unit.INSTANCE;
                    }
                    ArrivalTime arrivalTime2 = it5.getPickupTime();
                    if (arrivalTime2 == null) {
                        return Unit.INSTANCE;
                    }
                    ArrivalTime arrivalTime3 = it5.getMaximalTime();
                    if (arrivalTime3 != null) {
                        maxTime = arrivalTime3.getDateTime();
                    }
                    AddressHolder pickerHolder = (AddressHolder) obj3;
                    pickerHolder.getClass();
                    LocalDateTime localDateTime = arrivalTime.getDateTime();
                    // Without a maximal time, the window is one month after the minimal time.
                    // plusMonths clamps to the month's last day, so 31 January maps to 28 or 29
                    // February.
                    if (maxTime == null) {
                        maxTime = localDateTime.plusMonths(1L);
                    }
                    // Negative if a supplied maximal time is earlier than the minimal time.
                    Duration between = Duration.between(localDateTime, maxTime);
                    Intrinsics.checkNotNullExpressionValue(between, "between(...)");
                    pickerHolder.timePicker.showTimePicker(localDateTime, arrivalTime2.getDateTime(), between, new FunctionDispatcher2(19, pickerHolder));
                }
                return Unit.INSTANCE;
        }
    }
}
