/*
 * Function that builds a profile view controller for a photo-file state, attaching it to the home
 * screen's root view and giving it a network client derived from the stored one.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TabViewFactory implements Function1<ScreenState5.PhotoFileState, BaseScreen> {
    public final BaseActivity activity;
    public final HomeScreen homeScreen;
    public final NetworkClient userAgent;

    public TabViewFactory(BaseActivity baseActivity, HomeScreen homeScreen, NetworkClient networkClient) {
        this.activity = baseActivity;
        this.homeScreen = homeScreen;
        this.userAgent = networkClient;
    }

    @Override
    public final BaseScreen invoke(ScreenState5.PhotoFileState photoFileState) {
        // The state must be non-null, or Kotlin's parameter check throws, but its value is
        // otherwise ignored.
        Intrinsics.checkNotNullParameter(photoFileState, "<unused var>");
        // The same root view is passed as both view arguments of the controller.
        ViewGroup rootView = this.homeScreen.homeRoot;
        NetworkClient networkClient = NetworkClient.NetworkClientDefaults.createWithDefaults(this.userAgent, null, 3);
        return new ProfileViewController(this.activity, rootView, rootView, networkClient);
    }
}
