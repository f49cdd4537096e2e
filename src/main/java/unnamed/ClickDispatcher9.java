package unnamed;

import android.view.View;

import com.ixratia.wheely.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The first commit's ScreenClickListeners(1, this) (the phone step's country code cell) and
 * ScreenClickListener(2, this) (the card details' business account cell). Joined: the pending
 * SwitchLambda5 is cast as the Function1 whose invoke case 0 calls, ScreenDispatcher.Companion is
 * StateBinder.StateBinderDefaults, LinkParser.parse(LinkText) is LegalUrls.resolveUrlString(WheelyUrl)
 * and NavigationAction.OpenLink is DeepLinkAction.OpenUrl.
 */
public final class ClickDispatcher9 implements View.OnClickListener {

    public final int kind;
    public final Object data1;

    public ClickDispatcher9(int kind, Object data1) {
        this.kind = kind;
        this.data1 = data1;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                ((Function1<View, ?>) data1).invoke(it);
                break;
            case 1:
                StateBinder.StateBinderDefaults.dispatch((OnboardingPhoneScreen) data1, PhoneScreenAction.OpenCountrySearch.INSTANCE);
                break;
            default: {
                CardDetailsScreen screen = (CardDetailsScreen) data1;
                StateBinder.StateBinderDefaults.dispatch(screen, CardDetailsAction.CardLinkClicked.INSTANCE);
                String url = screen.getContext().getString(R.string.business_account_card_url);
                Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                String link = LegalUrls.resolveUrlString(new WheelyUrl(url));
                if (link != null) {
                    StateBinder.StateBinderDefaults.dispatch(screen, new DeepLinkAction.OpenUrl(link));
                }
                break;
            }
        }
    }
}
