/*
 * Google Play services GoogleApi client typed to WalletApi.WalletOptions that adds no behaviour,
 * forwarding all five constructor arguments unchanged to the superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class GmsApiClient extends com.google.android.gms.common.api.GoogleApi<WalletApi.WalletOptions> {
    public GmsApiClient(final Context context, final Activity activity, final com.google.android.gms.common.api.Api api,
            final com.google.android.gms.common.api.Api.ApiOptions clientApi, final com.google.android.gms.common.api.GoogleApi.Settings clientSettings) {
        super(context, activity, api, clientApi, clientSettings);
    }
}
