/*
 * Click listener that, on any click, dispatches the StartIdentification connection state to the
 * onboarding phone screen through StateBinder's default dispatch.
 */
package unnamed;

import android.view.View;

public final class ClickRelay implements View.OnClickListener {
    public final OnboardingPhoneScreen target;

    public ClickRelay(OnboardingPhoneScreen onboardingPhoneScreen) {
        this.target = onboardingPhoneScreen;
    }

    public final void onClick(View view) {
        ConnectionState.StartIdentification startIdentification = ConnectionState.StartIdentification.INSTANCE;
        OnboardingPhoneScreen onboardingPhoneScreen = this.target;
        // getClass() serves as a null check, so a null target throws before dispatch.
        onboardingPhoneScreen.getClass();
        StateBinder.StateBinderDefaults.dispatch(onboardingPhoneScreen, startIdentification);
    }
}
