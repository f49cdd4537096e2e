/*
 * Carries the outcome of a payment request: a payment method, an error message and authentication
 * lookup data. fromJson builds it from a JSON response. The Parcelable methods move it between
 * Android components by writing and reading the three fields in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentResult implements Parcelable {
    public static final Creator<PaymentResult> CREATOR = new Creator<PaymentResult>() {
        @Override
        public final PaymentResult createFromParcel(Parcel parcel) {
            // Reads the fields in exactly the order writeToParcel writes them. Changing one order
            // without the other corrupts the result.
            PaymentResult result = new PaymentResult(0);
            result.paymentMethod = (PaymentMethodData) parcel.readParcelable(PaymentMethodData.class.getClassLoader());
            result.error = parcel.readString();
            result.threeDSecure = (AuthResultData) parcel.readParcelable(AuthResultData.class.getClassLoader());
            return result;
        }

        @Override
        public final PaymentResult[] newArray(int i) {
            return new PaymentResult[i];
        }
    };
    /**
     * Stays null when the response has neither an errors array nor an error object.
     */
    public String error = null;
    public PaymentMethodData paymentMethod;
    public AuthResultData threeDSecure;

    public PaymentResult() {
    }

    public static PaymentResult fromJson(String jsonString) throws JSONException {
        PaymentResult result = new PaymentResult();
        JSONObject json = new JSONObject(jsonString);
        // optJSONObject returns null for a missing or non-object value, and paymentMethod is then
        // left null.
        if (json.optJSONObject("paymentMethod") != null) {
            result.paymentMethod = PaymentMethodData.fromJson(json.optJSONObject("paymentMethod"));
        }
        // An errors array takes precedence over a single error object. Only the first array
        // element's message is used, and an empty array makes getJSONObject throw JSONException.
        if (json.has("errors")) {
            result.error = JsonHelper.optString(json.getJSONArray("errors").getJSONObject(0), "message", null);
        } else if (json.has("error")) {
            result.error = JsonHelper.optString(json.getJSONObject("error"), "message", null);
        }
        if (json.has("lookup")) {
            // The lookup object is turned into a string and parsed into a fresh JSONObject before
            // its fields are read.
            String lookup = json.getJSONObject("lookup").toString();
            AuthResultData authResult = new AuthResultData();
            JSONObject lookupJson = new JSONObject(lookup);
            // acsUrl may be explicitly null. md and termUrl are required and throw when absent,
            // while the remaining three fields default to empty strings.
            if (lookupJson.isNull("acsUrl")) {
                authResult.acsUrl = null;
            } else {
                authResult.acsUrl = lookupJson.getString("acsUrl");
            }
            authResult.md = lookupJson.getString("md");
            authResult.termUrl = lookupJson.getString("termUrl");
            authResult.pareq = JsonHelper.optString(lookupJson, "pareq", "");
            authResult.threeDSecureVersion = JsonHelper.optString(lookupJson, "threeDSecureVersion", "");
            authResult.transactionId = JsonHelper.optString(lookupJson, "transactionId", "");
            result.threeDSecure = authResult;
        }
        return result;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.paymentMethod, i);
        parcel.writeString(this.error);
        parcel.writeParcelable(this.threeDSecure, i);
    }

    /**
     * Leaves every field at its default; CREATOR uses it before filling the fields from the
     * parcel.
     */
    public PaymentResult(int i) {
    }
}
