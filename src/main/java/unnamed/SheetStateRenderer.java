/*
 * Builds the view holder for a phone-auth sheet from its parent view group and state. A PhoneInput
 * state gets a PhoneEditViewHolder placed with the renderer's own container. A PinEntry state gets
 * a PhoneVerifyView tied to the activity. Each of these branches creates its own NetworkClient
 * from the config's component, and any other state throws NoWhenBranchMatchedException.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SheetStateRenderer implements TriFunction<Object, Object, Object, BaseViewHolder> {

    public final ViewGroup container;

    public final PhoneChangeScreen config;

    public final Activity activity;

    public SheetStateRenderer(ViewGroup viewGroup, PhoneChangeScreen phoneChangeScreen, Activity activity) {
        this.container = viewGroup;
        this.config = phoneChangeScreen;
        this.activity = activity;
    }

    @Override
    public final BaseViewHolder invoke(Object p1, Object p2, Object p3) {

        ViewGroup c = (ViewGroup) p1;

        PhoneAuthState s = (PhoneAuthState) p2;

        ViewDescriptor descriptor = (ViewDescriptor) p3;

        // A null parent, state or descriptor is rejected here before any branch runs; past this
        // check the descriptor is not used.
        Intrinsics.checkNotNullParameter(c, "c");

        Intrinsics.checkNotNullParameter(s, "s");

        Intrinsics.checkNotNullParameter(descriptor, "<unused var>");

        BaseScreen result;

        if (s instanceof PhoneAuthState.PhoneInput) {

            NetworkClient client = NetworkClient.NetworkClientDefaults.createWithDefaults(config.getComponent(), null, 3);

            ViewGroup container = this.container;

            result = new PhoneEditViewHolder(container, c, client);

            return result;

        } else if (s instanceof PhoneAuthState.PinEntry) {

            NetworkClient client = NetworkClient.NetworkClientDefaults.createWithDefaults(config.getComponent(), null, 3);

            Activity activity = this.activity;

            result = new PhoneVerifyView(activity, c, client);

            return result;

        } else {

            throw new NoWhenBranchMatchedException();

        }

    }
}
