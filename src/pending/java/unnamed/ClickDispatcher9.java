package unnamed;

import android.view.View;

import com.ixratia.wheely.R;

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
                ((SwitchLambda5) data1).invoke(it);
                break;
            case 1:
                ScreenDispatcher.Companion.dispatch((OnboardingPhoneScreen) data1, PhoneScreenAction.OpenCountrySearch.INSTANCE);
                break;
            default: {
                CardDetailsScreen screen = (CardDetailsScreen) data1;
                ScreenDispatcher.Companion.dispatch(screen, CardDetailsAction.CardLinkClicked.INSTANCE);
                String url = screen.context.getString(R.string.business_account_card_url);
                NullChecks.checkNotNullValue(url, "getString(...)");
                String link = LinkParser.parse(new LinkText(url));
                if (link != null) {
                    ScreenDispatcher.Companion.dispatch(screen, new NavigationAction.OpenLink(link));
                }
                break;
            }
        }
    }
}
