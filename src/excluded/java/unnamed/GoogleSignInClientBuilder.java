/*
 * Builds the sign-in API client by casting the options object to GoogleSignInOptions and both
 * listeners to ClientEntry, then passing them with the context, looper and settings to Pm3; other
 * types throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
	@Override
	public final com.google.android.gms.common.api.Api.Client Code(Context context, Looper looper, DN clientSettings, Object obj, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		return new Pm3(context, looper, clientSettings, (GoogleSignInOptions) obj, (ClientEntry) connectionCallbacks, (ClientEntry) connectionFailedListener);
	}
}
