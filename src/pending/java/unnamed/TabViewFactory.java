package unnamed;

import android.view.ViewGroup;

public final class TabViewFactory implements Function1 {
    public final BaseActivity activity;
    public final HomeScreen homeScreen;
    public final NetworkClient userAgent;

    public TabViewFactory(BaseActivity baseActivity, HomeScreen homeScreen, NetworkClient networkClient) {
        this.activity = baseActivity;
        this.homeScreen = homeScreen;
        this.userAgent = networkClient;
    }

    @Override
    public final Object invoke(Object obj) {
        ScreenState5.PhotoFileState photoFileState = (ScreenState5.PhotoFileState) obj;
        Intrinsics.checkNotNullParameter(photoFileState, "<unused var>");
        Object companion = ProfileModal2.COMPANION;
        ViewGroup rootView = this.homeScreen.rootView;
        NetworkClient networkClient = NetworkClient.Defaults.withDefaults(this.userAgent, null, 3);
        return new ProfileModal2(this.activity, rootView, rootView, networkClient);
    }
}
