/*
 * Builds the view holder for a screen state. A phone screen gets the redesigned
 * NewOnboardingViewHolder when the "newOnboarding" toggle is on, and the OnboardingScreen
 * otherwise. A home screen gets a HomeScreen, the splash singleton gets a SplashScreenView2, and
 * any other state throws. The activity and container given at construction are passed into the
 * built screens along with the activity's DI scope.
 */
package unnamed;

import android.view.ViewGroup;

import com.ixratia.app.android.SingleScreenActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingViewFactory implements TriFunction<Object, Object, Object, BaseViewHolder> {
    public final SingleScreenActivity activity;
    public final ViewGroup container;

    public OnboardingViewFactory(SingleScreenActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final BaseViewHolder invoke(Object parent, Object state, Object descriptor) {
        ViewGroup viewGroup = (ViewGroup) parent;
        Screen screenVar = (Screen) state;
        ViewDescriptor viewDescriptor = (ViewDescriptor) descriptor;
        // Static read kept for class initialization.
        SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
        BaseScreen baseScreen;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(screenVar, "state");
        // The third argument must be non-null but is otherwise ignored.
        Intrinsics.checkNotNullParameter(viewDescriptor, "<unused var>");
        if (screenVar instanceof Screen.PhoneScreen) {
            // The toggle is read on each call, so holders created at different times can differ.
            if (FeatureToggles.get("newOnboarding").isEnabled()) {
                // Static read kept for class initialization.
                Object holderCompanion = NewOnboardingViewHolder.Companion;
                NetworkClient diScope = this.activity.diScope;
                // Property metadata that the activity's store-owner delegate needs to resolve its
                // value.
                kotlin.reflect.KProperty<?> property = SingleScreenActivity.delegatedProperties[4];
                ReduxStore appStore = StoreOwners.storeOf((StoreProvider) this.activity.storeOwnerDelegate.getValue(this.activity, property));
                // The redesign's own store (the first commit's ViewActionDispatcher case 4), under the activity's store.
                ReduxStore store = new ReduxStore<>(new OnboardingState3(), new ScreenStateReducer3(), kotlin.jvm.JvmClassMappingKt.getKotlinClass(OnboardingAction.class), () -> appStore);
                // Child scope derived from the activity's diScope, so the new holder sees the
                // fresh store and feature through OnboardingModule.
                NetworkClient childScope = NetworkClient.NetworkClientDefaults.createWithDefaults(diScope, new OnboardingModule(store, new OnboardingFeature(new IndexedFactory(14))), 1);
                baseScreen = new NewOnboardingViewHolder(viewGroup, childScope);
            } else {
                baseScreen = new OnboardingScreen(this.activity, this.container, viewGroup, this.activity.diScope);
            }
        } else if (screenVar instanceof Screen.HomeScreen) {
            // Static read kept for class initialization.
            Object homeCompanion = HomeScreen.Companion;
            baseScreen = new HomeScreen(this.activity, this.container, viewGroup, this.activity.diScope);
        } else {
            // The splash state is matched by equals against its singleton; a state of any other
            // kind throws NoWhenBranchMatchedException.
            if (!screenVar.equals(Screen.SplashScreen2.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            baseScreen = new SplashScreenView2(viewGroup);
        }
        return baseScreen;
    }
}
