/*
 * On success, stores the proxyRetention value given at construction under "proxy_retention" in
 * ProxyPreferences' shared preferences; the result is cast to Void and not read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyRetentionCallback implements SuccessCallback {
	public final Context context;
	public final boolean proxyRetention;

	public ProxyRetentionCallback(Context context, boolean proxyRetention) {
		this.context = context;
		this.proxyRetention = proxyRetention;
	}

	@Override
	public final void onSuccess(Object paramObject)
	{
		Void result = (Void) paramObject;
		SharedPreferences.Editor editor = ProxyPreferences.getPreferences(this.context).edit();
		editor.putBoolean("proxy_retention", this.proxyRetention);
		// apply() updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();
	}
}
