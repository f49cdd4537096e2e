/*
 * A three-argument factory that builds an onboarding view inside a parent group for the given view
 * state, using the presenter's context, main resource and network client. The Content state builds
 * a video screen. The Empty state builds a phone-number view whose button spec carries link text
 * read from the launching intent. The Loading state throws IllegalStateException, and any other
 * state throws NoWhenBranchMatchedException. Both built views receive a NetworkClient made from
 * the holder's client plus state-specific parameters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;

public final class BannerFactoryLambda implements ME0 {
    public final NewOnboardingViewHolder presenter;

    public BannerFactoryLambda(NewOnboardingViewHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ViewGroup parent = (ViewGroup) p1;
        ViewState4 s = (ViewState4) p2;
        ViewDescriptor descriptor = (ViewDescriptor) p3;
        H01.F(parent, "p");
        H01.F(s, "s");
        H01.F(descriptor, "<unused var>");
        W61<Object>[] p = NewOnboardingViewHolder.delegates;
        NewOnboardingViewHolder holder = this.presenter;
        // States are matched by equality with singleton instances, in the order Content, Loading,
        // Empty.
        if(s.equals(ViewState4.Content.INSTANCE)) {
            Object videoDelegates = OnboardingVideoScreen.propertyDelegates;
            ResourceRef resourceRef = ResourceMapper.map(holder.Main());
            VideoStateSource source = new VideoStateSource();
            StateHolder1 state = new StateHolder1(source);
            NetworkClient market = NetworkClient.NetworkClientDefaults.createWithDefaults(holder.networkClient, new BranchFunctionWithExtra(resourceRef, 0, state), 1);
            return new OnboardingVideoScreen(parent, market);
        }

        if(s.equals(ViewState4.Loading.INSTANCE)) {
            throw new IllegalStateException("Not implemented");
        }

        if(s.equals(ViewState4.Empty.INSTANCE)) {
            Object phoneDelegates = PhoneNumberView.delegates;
            Context context = holder.context;
            Context appContext = context.getApplicationContext();
            H01.L(appContext, "getApplicationContext(...)");
            ResourceRef resourceRef = ResourceMapper.map(holder.Main());
            // This cast requires holder.context to be an Activity; any other context throws
            // ClassCastException.
            Intent intent = ((Activity)context).getIntent();
            H01.L(intent, "getIntent(...)");
            LaunchData parsed = IntentParser.parseIntent(intent);
            // linkText stays null unless the intent parses to a Link whose data is a Text value.
            String linkText = null;
            LaunchData.Link linkData = (parsed instanceof LaunchData.Link) ? (LaunchData.Link) parsed : null;
            if(linkData != null) {
                LinkData data = linkData.data;
                LinkData.Text textData = (data instanceof LinkData.Text) ? (LinkData.Text) data : null;
                linkText = (textData != null) ? textData.value : null;
            }
            PresenterBinder presenterBinder = new PresenterBinder(holder);

            AppModule2 lens1 = new AppModule2(6);
            ModuleBindings lens2 = new ModuleBindings(9);
            // The spec pairs the link text with two state lenses, one keyed on AppState and one on
            // OnboardingState3, and with a binder back to the holder.
            ButtonSpec spec = new ButtonSpec(linkText, new StateLensFunction(F62.C.Code(AppState.class), lens1), new StateLensFunction(F62.C.Code(OnboardingState3.class), lens2), presenterBinder);
            NetworkClient marketClient = NetworkClient.NetworkClientDefaults.createWithDefaults(holder.networkClient, new BannerParams(resourceRef, appContext, spec, 2), 1);
            return new PhoneNumberView(parent, marketClient);
        }

        throw new NoWhenBranchMatchedException();
    }
}
