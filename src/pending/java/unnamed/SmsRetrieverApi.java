package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class SmsRetrieverApi
        extends com.google.android.gms.common.api.com9<com.google.android.gms.common.api.cON.CoM3.lPt7> {

    public static final com.google.android.gms.common.api.cON API;

    static {
        // The key and builder are created once in the static initializer, so API is one shared
        // instance named "SmsRetriever.API".
        com.google.android.gms.common.api.cON.lpT2 clientKey = new com.google.android.gms.common.api.cON.lpT2<>();
        SmsRetrieverClientBuilder builder = new SmsRetrieverClientBuilder();
        API = new com.google.android.gms.common.api.cON<>("SmsRetriever.API", builder, clientKey);
    }

    /**
     * All arguments are passed to the superclass unchanged.
     */
    public SmsRetrieverApi(Context context, Activity activity, com.google.android.gms.common.api.cON api,
            com.google.android.gms.common.api.cON.CoM3 options,
            com.google.android.gms.common.api.com9.cON settings) {
        super(context, activity, api, options, settings);
    }
}
