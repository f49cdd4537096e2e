package unnamed;

import android.app.Activity;
import android.content.Context;

public final class GmsApiClient extends com.google.android.gms.common.api.com9<WalletApi.WalletOptions> {
    public GmsApiClient(final Context context, final Activity activity, final com.google.android.gms.common.api.cON api,
            final com.google.android.gms.common.api.cON.CoM3 clientApi, final com.google.android.gms.common.api.com9.cON clientSettings) {
        super(context, activity, api, clientApi, clientSettings);
    }
}
