/*
 * Runs one of several deferred actions, chosen by the integer code given at construction, and
 * casts the stored object to the type that code expects. Codes 0 to 5 build a RemoteApi, wrap an
 * array, create a content scope, create a comment-done event, start a fade-in, or run an optional
 * callback; any other code opens a preferences file. A code paired with an object of the wrong
 * type throws ClassCastException when invoked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.ixratia.commons.remote.errors.ErrorConverterFactory;

public final class ThunkTask implements uE0 {
    public final int getService;
    public final Object service;

    public ThunkTask(int i, Object obj) {
        this.getService = i;
        this.service = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.getService) {
            // Reads the client, converter factory and base URL from the module into a fresh
            // builder, then asks the built object for a RemoteApi; the result is cast, so any
            // other type throws.
            case 0: {
                NetworkModule module = (NetworkModule) this.service;
                LX2 authenticatedClient = module.authenticatedClient;
                H01.F(authenticatedClient, "authenticatedClient");
                ErrorConverterFactory converterFactory = module.converterFactory;
                H01.F(converterFactory, "converterFactory");
                xN0 baseUrl = module.baseUrl;
                H01.F(baseUrl, "baseUrl");
                R92.com9 builder = new R92.com9();
                builder.C = authenticatedClient;
                builder.C(converterFactory);
                builder.Code(baseUrl);
                Object api = builder.L().Code(RemoteApi.class);
                H01.L(api, "create(...)");
                return (RemoteApi) api;
            }
            case 1:
                return MiscUtils2.wrapArray((Object[]) this.service);
            case 2:
                return new ContentScope(((ActivitySettingsHolder) this.service).settings);
            case 3: {
                CommentContext context = ((CommentInputConfig.ConfirmationComment) this.service).context;
                H01.F(context, "context");
                return new BookingEvent.CommentDone(context);
            }
            case 4:
                // Alpha is set to 0 first so the fade always starts from invisible; the animator
                // is kept in itemAnimation.animator, an EndAction runs when it finishes, and it
                // starts on its own on the next frame.
                ItemAnimation itemAnimation = (ItemAnimation) this.service;
                View view = itemAnimation.view;
                view.setAlpha(0.0f);
                ViewPropertyAnimator animate = view.animate();
                animate.alpha(1.0f);
                animate.setStartDelay(DurationUtils.toMillis(itemAnimation.delay));
                animate.withEndAction(new EndAction(4, itemAnimation));
                itemAnimation.animator = animate;
                return HT2.C;
            case 5:
                // A null service is allowed and skipped; HT2.C is returned in both cases.
                uE0 function0 = (uE0) this.service;
                if (function0 != null) {
                    function0.invoke();
                }
                return HT2.C;
            default:
                // Any other code opens the named preferences file in private mode.
                return ((AppPreferences) this.service).context.getSharedPreferences("wheely_preferences", Context.MODE_PRIVATE);
        }
    }
}
