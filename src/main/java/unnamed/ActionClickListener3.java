/*
 * Click listener shared by two screens and chosen by kind. Kind 0 builds a rebook request from an
 * order id and direction data and delivers it to the rebook sheet. Any other kind wraps a phone
 * number and a second string in a ShowPhoneNumber action and dispatches it through the onboarding
 * view's state binder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * 0 selects rebooking, and every other value selects the phone-number branch; owner, first and
     * second must have the types that branch casts them to.
     */
    public final int kind;
    public final BaseViewHolder owner;
    public final Object first;
    public final Object second;

    public ActionClickListener3(BaseViewHolder owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String orderId = ((Action4.RebookDirection) this.first).getOrderId();
                // Throws at once if the direction has no order id, before any request is built.
                Intrinsics.checkNotNullParameter(orderId, "orderId");
                RebookDirectionData rebookDirectionData = (RebookDirectionData) this.second;
                RebookRide rebookRide = new RebookRide(orderId, rebookDirectionData);
                RebookSheet rebookSheet = (RebookSheet) this.owner;
                rebookSheet.getClass();
                rebookSheet.onReceive(rebookRide);
                return;
            default:
                String str = (String) this.first;
                Intrinsics.checkNotNullParameter(str, "phoneNumber");
                UiAction.ShowPhoneNumber showPhoneNumber = new UiAction.ShowPhoneNumber(str, (String) this.second);
                OnboardingCodeView onboardingCodeView = (OnboardingCodeView) this.owner;
                onboardingCodeView.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(onboardingCodeView, showPhoneNumber);
                return;
        }
    }
}
