/*
 * Base GoogleApi class for the SMS Retriever client. Its static API descriptor, named
 * SmsRetriever.API, pairs a new client key with an SmsRetrieverClientBuilder, and the constructor
 * passes all its arguments to GoogleApi unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class SmsRetrieverApi
        extends com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.lPt7> {

    /**
     * One descriptor per class load, assigned in the static block below.
     */
    public static final com.google.android.gms.common.api.Api API;

    static {
        com.google.android.gms.common.api.Api.ClientKey clientKey = new com.google.android.gms.common.api.Api.ClientKey<>();
        SmsRetrieverClientBuilder builder = new SmsRetrieverClientBuilder();
        API = new com.google.android.gms.common.api.Api<>("SmsRetriever.API", builder, clientKey);
    }

    public SmsRetrieverApi(Context context, Activity activity, com.google.android.gms.common.api.Api api,
            com.google.android.gms.common.api.Api.ApiOptions options,
            com.google.android.gms.common.api.GoogleApi.Settings settings) {
        // Context, activity, descriptor, options and settings go to GoogleApi unchanged.
        super(context, activity, api, options, settings);
    }
}
