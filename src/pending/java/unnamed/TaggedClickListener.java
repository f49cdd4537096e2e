/*
 * One listener object runs one of three actions, chosen by kind, and target is cast to whatever
 * type that action needs. Each instance is fixed to a single action for its whole life.
 */
package unnamed;

import android.view.View;

// Click listener shared by several screens; the kind selects which action runs.
public final class TaggedClickListener implements View.OnClickListener {
    public final int kind; // 0 = date picker input mode toggle, 1 = take card photo, otherwise share key
    public final Object target;

    /**
     * kind and target must agree, because onClick casts target according to kind. A mismatched
     * pair throws ClassCastException only when the view is clicked.
     */
    public TaggedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {
                com.google.android.material.datepicker.cOm6 picker =
                        (com.google.android.material.datepicker.cOm6) target;
                picker.r0.setEnabled(picker.b().E());
                picker.Y.toggle();
                // Value 1 becomes 0, and any other value becomes 1.
                picker.z = picker.z == 1 ? 0 : 1;
                picker.f(picker.Y);
                picker.e();
            }
            case 1 -> {
                // The onboarding event is tracked before the photo action is dispatched.
                AnalyticsKt.orderTracker.track(ChatContext.Onboarding.INSTANCE);
                ReduxStoreHolder.StoreDefaults.handleAction(
                        (OnboardingCardView) target, CardEntryEvent.TakeCardPhoto.INSTANCE);
            }
            // Every kind other than 0 and 1, including negative values, lands here, so target must
            // then be a ScreenHost.
            default -> StateBinder.StateBinderDefaults.dispatchAction(
                    (ScreenHost) target, TrackUpdate.ShareKey.INSTANCE);
        }
    }
}
