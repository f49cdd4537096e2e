// Waits (tried in this pass): PaymentSheetEvents, PaymentSheetActions, PaymentMethodDelegate, OtherItem in no file; TwoArgFunction, PaymentMethodsSheet2 pending (nothing in the build builds the sheet).
package unnamed;

import android.view.View;

/**
 * Click handler that forwards clicked list items to the host sheet as events.
 */
public final class PaymentItemClickListener implements TwoArgFunction {
    public final PaymentMethodsSheet2 host;

    public PaymentItemClickListener(PaymentMethodsSheet2 host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object itemObj, Object viewObj) {
        ViewItem item = (ViewItem) itemObj;
        View view = (View) viewObj;
        H01.F(item, "item");
        H01.F(view, "<unused var>");
        if (item instanceof PaymentMethodDelegate) {
            PaymentMethodsSheet2 sheet = this.host;
            RideContext rideContext = sheet.rideContext;
            String paymentMethodId = ((PaymentMethodDelegate) item).item.getId();
            H01.F(paymentMethodId, "paymentMethodId");
            sheet.onEvent(new PaymentSheetEvents.MethodSelected(rideContext, paymentMethodId));
        } else if (item instanceof OtherItem) {
            PaymentMethodsSheet2 sheet = this.host;
            sheet.onEvent(new PaymentSheetActions.AddCard(sheet.rideContext));
        }
        return HT2.C;
    }
}
