/*
 * Supplies one of five values on demand, chosen by kind and built from target, which must have the
 * type that kind expects.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.ixratia.app.android.SingleScreenActivity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.wheely.R;

public final class ThunkProvider implements Function0 {
    public final int kind;
    public final Object target;

    public ThunkProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns a fresh iterator over the Iterable target on each call.
                return ((Iterable) this.target).iterator();
            case 1:
                // Kind 1 wraps the application Context reached from the web view's root view, not
                // the view's own context.
                Context applicationContext = ((ThreeDsWebView) this.target).rootView.getContext().getApplicationContext();
                NullChecks.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return new ApplicationContextHolder(applicationContext);
            case 2:
                FavoriteCatalogView favoriteCatalogView = (FavoriteCatalogView) this.target;
                // Kind 2 reads the runtime config through the view's third delegated property and
                // wraps its millis in a DelayHolder.
                return new DelayHolder(((RuntimeConfigHolder) favoriteCatalogView.runtimeConfig.getValue(favoriteCatalogView, FavoriteCatalogView.$$delegatedProperties[2])).value.millis);
            case 3:
                BaseScreen baseScreen = (BaseScreen) this.target;
                View view = null;
                // Kind 3 returns null when the screen has no background drawable; otherwise it
                // returns a new view that fills its parent and uses that drawable as its
                // background.
                if (baseScreen.getBackgroundDrawable() != null) {
                    Context context = baseScreen.context;
                    View view2 = new View(context);
                    view2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    view2.setBackground(baseScreen.getBackgroundDrawable());
                    view = view2;
                }
                return view;
            // Any other kind, including negative ones, returns the activity's overlay container as
            // a ViewGroup and rejects a null lookup result.
            default:
                SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
                View findViewById = ((SingleScreenActivity) this.target).findViewById(R.id.app_overlay_container);
                NullChecks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                return (ViewGroup) findViewById;
        }
    }
}
