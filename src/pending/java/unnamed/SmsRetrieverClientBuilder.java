package unnamed;

import android.content.Context;
import android.os.Looper;

public final class SmsRetrieverClientBuilder extends com.google.android.gms.common.api.cON.cON_2 {

    @Override
    public final com.google.android.gms.common.api.cON.coM9 C(Context context, Looper looper,
            GmsClientSettings clientSettings, Object options,
            com.google.android.gms.common.api.lPt7.cON connectionCallbacks,
            com.google.android.gms.common.api.lPt7.com9 failedListener) {
        // Each call builds a new SmsRetrieverClient from the context, looper, settings and
        // callbacks it receives.
        return new SmsRetrieverClient(context, looper, 126, clientSettings, connectionCallbacks, failedListener);
    }
}
