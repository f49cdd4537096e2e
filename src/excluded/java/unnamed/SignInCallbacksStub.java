/*
 * A sign-in callbacks stub that also serves as a GoogleApiClient connection and failure listener.
 * h starts sessionClient with this stub. l looks up the ClientEntry for apiKey and either fails it
 * or forwards the cause. p passes failures to connectionHelper. connectionHelper and sessionClient
 * are not set by the constructor, so they must be assigned before these callbacks run.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public final class SignInCallbacksStub extends SignInCallbacksBase implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    public static final AuthClientBuilder NO_OP_CALLBACK;
    public ConnectionHelper connectionHelper;
    public SignInSession sessionClient;
    public final Context context;
    public final MainThreadHandler signInClient;
    public final SignInSettings options;
    public final Set scopeSet;
    public final AuthClientBuilder resultCallback;

    public SignInCallbacksStub(Context context, MainThreadHandler signInClient, SignInSettings clientSettings) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.signInClient = signInClient;
        this.options = clientSettings;
        // Holds the same Set object as the settings' requiredScopes.
        this.scopeSet = clientSettings.requiredScopes;
        // Always the shared NO_OP_CALLBACK, which the static block takes from
        // SignInApi.CLIENT_FACTORY.
        this.resultCallback = NO_OP_CALLBACK;
    }

    @Override
    public final void h() {
        this.sessionClient.start(this);
    }

    @Override
    public final void l(int cause) {
        ConnectionHelper helper = this.connectionHelper;
        ClientEntry entry = (ClientEntry) helper.manager.clientsByKey.get(helper.apiKey);
        // With no entry for apiKey, the callback does nothing. An entry waiting for sign-in is
        // failed with ConnectionResult 17 instead of receiving the cause.
        if (entry != null) {
            if (entry.awaitingSignIn) {
                ConnectionResult result = new ConnectionResult(17);
                entry.handleConnectionFailure(result);
                return;
            }

            entry.l(cause);
        }

    }

    @Override
    public final void p(ConnectionResult result) {
        this.connectionHelper.reportFailure(result);
    }

    static {
        NO_OP_CALLBACK = SignInApi.CLIENT_FACTORY;
    }
}
