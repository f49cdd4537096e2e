/*
 * Ties the 3-D Secure verification flow to a lifecycle owner. On ON_CREATE it registers an
 * activity result launcher whose callback turns the verification result into a listener failure,
 * an analytics event, or a POST that upgrades the tokenized card with the returned JWT. On
 * ON_CREATE and ON_RESUME it posts work to the main thread that looks for a browser-switch result
 * with request code 13487. That work updates or clears the stored browser-switch entries in shared
 * preferences and hands any result found to the handler. Both paths use the handler's HTTP client
 * and listener.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.UserCanceledException;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThreeDSecureLifecycleObserver implements LifecycleEventObserver {

    /**
     * Used by both paths without a null check, so it must be set before lifecycle events arrive.
     */
    public ThreeDSecureHandler threeDSecureHandler;

    /**
     * Assigned on ON_CREATE to the launcher returned by the registry.
     */
    public ActivityResultLauncher activityLauncher;

    /**
     * Must be set before ON_CREATE, when register is called on it.
     */
    public ActivityResultRegistry activityResultRegistry;

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        FragmentActivity activity;
        // Lifecycle.Event ordinal 0 is ON_CREATE and 2 is ON_RESUME; other events do nothing here.
        int iOrdinal = event.ordinal();
        if (iOrdinal == 0) {
            // Registering with the lifecycle owner lets the registry unregister the callback when
            // the owner is destroyed; AndroidX requires this to happen before the owner reaches
            // STARTED, hence ON_CREATE.
            this.activityLauncher = this.activityResultRegistry.register("com.braintreepayments.api.ThreeDSecure.RESULT", lifecycleOwner, new VerificationContract(), new ActivityResultCallback<VerificationResult>() {
                @Override // androidx.activity.result.ActivityResultCallback
                public void onActivityResult(VerificationResult result) {
                    ThreeDSecureHandler handler = ThreeDSecureLifecycleObserver.this.threeDSecureHandler;
                    handler.getClass();
                    BraintreeException braintreeException = result.error;
                    // With an error but no listener, control goes on to the action handling below.
                    if (braintreeException != null && handler.listener != null) {
                        handler.listener.onFailure(braintreeException);
                        return;
                    }
                    String jwt = result.jwt;
                    ActionResponse response = result.validateResponse;
                    HttpClient2 httpClient2 = handler.httpClient;
                    // The event name ends with the action's enum name in lower case.
                    httpClient2.sendAnalyticsEvent(StringUtils.concat("three-d-secure.verification-flow.cardinal-sdk.action-code.", response.action.name().toLowerCase()));
                    int iOrdinal2 = response.action.ordinal();
                    // Ordinals 0 and 5 reach the failure branch at the end, 1 to 3 upgrade the
                    // card, 4 is a cancel, and any other ordinal returns without a listener call.
                    if (iOrdinal2 != 0) {
                        if (iOrdinal2 == 1 || iOrdinal2 == 2 || iOrdinal2 == 3) {
                            UpgradeResultHandler resultHandler = new UpgradeResultHandler(handler);
                            SecureAuthApi api = handler.api;
                            TokenizedCard card = result.lookupResult.tokenizedCard;
                            HttpClient2 apiClient = (HttpClient2) api.client;
                            HttpClient2.sendEvent(apiClient, "three-d-secure.verification-flow.upgrade-payment-method.started");
                            String nonce = card.nonce;
                            JSONObject object = new JSONObject();
                            try {
                                object.put("jwt", jwt);
                                object.put("paymentMethodNonce", nonce);
                            } catch (JSONException e) {
                                // fields that cannot be set are left out of the request body
                            }
                            // For a nonce "abc" the URL becomes
                            // /v1/payment_methods/abc/three_d_secure/authenticate_from_jwt.
                            String path = "payment_methods/" + nonce + "/three_d_secure/authenticate_from_jwt";
                            Intrinsics.checkNotNullParameter(path, "path");
                            String url = "/v1/".concat(path);
                            String data = object.toString();
                            JwtAuthenticationCallback callback = new JwtAuthenticationCallback(card, resultHandler);
                            Intrinsics.checkNotNullParameter(url, "url");
                            Intrinsics.checkNotNullParameter(data, "data");
                            // The callback receives the card and the upgrade handler; "completed"
                            // is logged right after sendPost returns, not when the response
                            // arrives.
                            HttpClient2.sendPost(apiClient, url, data, callback);
                            HttpClient2.sendEvent(httpClient2, "three-d-secure.verification-flow.completed");
                            return;
                        }
                        if (iOrdinal2 == 4) {
                            if (handler.listener != null) {
                                handler.listener.onFailure(new UserCanceledException());
                            }
                            HttpClient2.sendEvent(httpClient2, "three-d-secure.verification-flow.canceled");
                            return;
                        } else if (iOrdinal2 != 5) {
                            return;
                        }
                    }
                    if (handler.listener != null) {
                        // The response message becomes the failure message.
                        handler.listener.onFailure(new BraintreeException(response.message, 2));
                    }
                    HttpClient2.sendEvent(httpClient2, "three-d-secure.verification-flow.failed");
                }
            });
        }
        // ON_CREATE falls through to the ON_RESUME handling
        if (iOrdinal == 0 || iOrdinal == 2) {
            // Finds the hosting activity from an activity or fragment owner; other owners, or a
            // fragment not yet attached (getActivity returns null), skip the browser-switch check.
            if (lifecycleOwner instanceof FragmentActivity) {
                activity = (FragmentActivity) lifecycleOwner;
            } else if (lifecycleOwner instanceof Fragment) {
                activity = ((Fragment) lifecycleOwner).getActivity();
            } else {
                activity = null;
            }
            if (activity != null) {
                final FragmentActivity hostActivity = activity;
                // Posted to the main looper so the check runs after the current lifecycle callback
                // has returned.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ThreeDSecureLifecycleObserver observer = ThreeDSecureLifecycleObserver.this;
                        HttpClient2 httpClient2 = observer.threeDSecureHandler.httpClient;
                        httpClient2.getClass();
                        SwitchResult intentResult = httpClient2.browserSwitchClient.getResult(hostActivity);
                        SwitchResult result = null;
                        // Only results with request code 13487 belong to this flow; results with
                        // other codes are ignored here.
                        if (intentResult != null && intentResult.request.requestCode == 13487) {
                            SwitchClient switchClient = observer.threeDSecureHandler.httpClient.browserSwitchClient;
                            Context applicationContext = hostActivity.getApplicationContext();
                            // The stored request is loaded so its entry can be removed or
                            // rewritten according to the result status.
                            SwitchRequest request = MiscUtils.loadRequest(applicationContext);
                            if (request != null) {
                                result = switchClient.getResult(hostActivity);
                                if (result != null) {
                                    int status = result.status;
                                    // Status 1 removes the stored request, status 2 rewrites it
                                    // with shouldNotify set to false, and other statuses leave it
                                    // as it is.
                                    if (status != 1) {
                                        if (status == 2) {
                                            request.shouldNotify = false;
                                            try {
                                                String json = request.toJson();
                                                // Writes back to the same preferences file and key
                                                // that PrefsUtils.remove clears elsewhere.
                                                hostActivity.getApplicationContext()
                                                        .getSharedPreferences("com.braintreepayment.browserswitch.persistentstore",
                                                        0).edit().putString("browserSwitch.request", json).apply();
                                            } catch (JSONException e) {
                                                Log.d("BrowserSwitch", e.getMessage());
                                                Log.d("BrowserSwitch", Arrays.toString(e.getStackTrace()));
                                            }
                                        }
                                    } else {
                                        PrefsUtils.remove(applicationContext, "browserSwitch.request");
                                    }
                                }
                            }
                        }
                        HttpClient2 httpClient22 = observer.threeDSecureHandler.httpClient;
                        httpClient22.getClass();
                        // If the cache holds a result with this flow's code, result is reassigned
                        // from the cache, replacing any live result, and the stored result and
                        // request entries are both removed.
                        SwitchResult cachedResult = httpClient22.browserSwitchClient.getResultFromCache(hostActivity);
                        if (cachedResult != null && cachedResult.request.requestCode == 13487) {
                            SwitchClient switchClient = observer.threeDSecureHandler.httpClient.browserSwitchClient;
                            result = switchClient.getResultFromCache(hostActivity);
                            if (result != null) {
                                Context applicationContext = hostActivity.getApplicationContext();
                                PrefsUtils.remove(applicationContext, "browserSwitch.result");
                                PrefsUtils.remove(applicationContext, "browserSwitch.request");
                            }
                        }
                        // The result is kept as pending before the listener check, so it is stored
                        // even when no listener is set.
                        if (result != null) {
                            ThreeDSecureHandler handler = observer.threeDSecureHandler;
                            handler.pendingResult = result;
                            if (handler.listener != null) {
                                handler.onBrowserSwitchResult(result);
                            }
                        }
                    }
                });
            }
        }
    }
}
