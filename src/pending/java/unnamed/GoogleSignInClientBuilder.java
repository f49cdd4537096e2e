package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInClientBuilder extends com.google.android.gms.common.api.cON.cON_2 {
	@Override
	public final com.google.android.gms.common.api.cON.coM9 Code(Context context, Looper looper, DN clientSettings, Object obj, com.google.android.gms.common.api.lPt7.cON connectionCallbacks, com.google.android.gms.common.api.lPt7.com9 connectionFailedListener) {
		return new Pm3(context, looper, clientSettings, (GoogleSignInOptions) obj, (ClientEntry) connectionCallbacks, (ClientEntry) connectionFailedListener);
	}
}
