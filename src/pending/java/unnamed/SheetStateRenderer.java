package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps a phone-auth state to its screen: PhoneInput gets an edit view and PinEntry gets a verify
 * view. Each gets its own new NetworkClient. Any other state throws.
 */
public final class SheetStateRenderer implements TriFunction {

    public final ViewGroup container;

    public final PhoneChangeScreen config;

    public final Activity activity;

    public SheetStateRenderer(ViewGroup viewGroup, PhoneChangeScreen phoneChangeScreen, Activity activity) {
        this.container = viewGroup;
        this.config = phoneChangeScreen;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        ViewGroup c = (ViewGroup) p1;

        PhoneAuthState s = (PhoneAuthState) p2;

        ViewDescriptor descriptor = (ViewDescriptor) p3;

        H01.F(c, "c");

        H01.F(s, "s");

        // The third argument is only null-checked and is not otherwise used.
        H01.F(descriptor, "<unused var>");

        BaseScreen result;

        if (s instanceof PhoneAuthState.PhoneInput) {

            NetworkClient client = NetworkClient.Defaults.createWithDefaults(config.component, null, 3);

            ViewGroup container = this.container;

            result = new PhoneEditViewHolder(container, c, client);

            return result;

        } else if (s instanceof PhoneAuthState.PinEntry) {

            NetworkClient client = NetworkClient.Defaults.createWithDefaults(config.component, null, 3);

            Activity activity = this.activity;

            result = new PhoneVerifyView(activity, c, client);

            return result;

        } else {

            // This is reached only when the state is neither PhoneInput nor PinEntry.
            throw new NoWhenBranchMatchedException();

        }

    }
}
