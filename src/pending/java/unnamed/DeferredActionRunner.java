/*
 * Deferred zero-argument action whose kind selects one of three jobs using the stored receiver and
 * argument. Kind 0 makes a rating-card call given a Context. Kind 1 hands a location update
 * receiver's listener key to a Google API client and then logs that it is cancelled. Any other
 * kind opens a URL with the privacy terms string as its title.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import io.intercom.android.sdk.blocks.ConversationRatingCard;

public final class DeferredActionRunner implements ZeroArgFunction {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Parameters arrive as receiver, kind, argument, unlike the field order, and the receiver and
     * argument types must match what the chosen branch casts them to.
     */
    public DeferredActionRunner(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Context context = (Context) this.argument;
                    // Only this branch returns the called method's result; the others return Unit.
                    return ConversationRatingCard.C((ConversationRatingCard) this.receiver, context);
                }
            case 1:
                {
                    com.google.android.gms.common.api.GoogleApi client = ((LocationUpdateSource) this.receiver).client;
                    String simpleName = LocationUpdateCallback.class.getSimpleName();
                    LocationUpdateReceiver updateReceiver = (LocationUpdateReceiver) this.argument;
                    // The simple name of LocationUpdateCallback becomes the key's listener type,
                    // so it is checked before the key is built.
                    Checks.checkNotEmpty(simpleName, "Listener type must not be empty");
                    client.Code(new ListenerRegistry.Key<>(updateReceiver, simpleName), 2418)
                            .b(DirectExecutor.INSTANCE, CompletionHandlers.NO_OP);
                    Logger.INSTANCE.debug("Location update receiver is cancelled");
                    return Unit.INSTANCE;
                }
            default:
                {
                    PhoneNumberView phoneNumberView = (PhoneNumberView) this.receiver;
                    PresenterBinder presenterBinder = phoneNumberView.getFeatureDescriptor2().presenterBinder;
                    String str = (String) this.argument;
                    // A null url throws here, before the page context is built or shown.
                    NullChecks.checkNotNull(str, "url");
                    phoneNumberView.showWebPage(CommentFactory.createUrlContext(
                            presenterBinder.host.resources.getString(com.ixratia.wheely.R.string.privacy_terms),
                            str, null, null, false, 60));
                    return Unit.INSTANCE;
                }
        }
    }
}
