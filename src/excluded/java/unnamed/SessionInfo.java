/*
 * Abstract parcelable record of session and device strings. toJson exports only sessionId, source
 * and integration. writeToParcel writes those three first through writeCoreFields and then
 * fourteen device fields in a fixed order, so any reader must read them back in exactly that
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SessionInfo implements Parcelable {

    public String appName;

    public String buildNumber;

    public String carrier;

    public String countryCode;

    public String deviceModel;

    public String integration;

    public String language;

    public String networkType;

    public String osVersion;

    public String packageName;

    public String platform;

    public String region;

    public String sdkVersion;

    public String sessionId;

    public String source;

    public String timezone;

    public String userAgent;

    public final JSONObject toJson() {
        // The object is taken from ValueHolder3's value field and cast. If that value is not a
        // JSONObject, the cast throws ClassCastException.
        JSONObject object = (JSONObject) new ValueHolder3(5).value;
        String value = sessionId;
        try {
            // Each put has its own try, so a failure on one key still lets the others be written.
            // A JSONException is dropped silently. With org.json, putting a null value removes the
            // key, so a null field leaves no entry.
            object.put("sessionId", value);
        } catch (JSONException unused) {
        }
        String value2 = source;
        try {
            object.put("source", value2);
        } catch (JSONException unused2) {
        }
        String value3 = integration;
        try {
            object.put("integration", value3);
        } catch (JSONException unused3) {
        }
        return object;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The core fields go first, in the order integration, source, sessionId, which is the
        // reverse of the order toJson uses. The device fields follow.
        writeCoreFields(parcel, i);
        parcel.writeString(deviceModel);
        parcel.writeString(appName);
        parcel.writeString(sdkVersion);
        parcel.writeString(platform);
        parcel.writeString(packageName);
        parcel.writeString(region);
        parcel.writeString(timezone);
        parcel.writeString(osVersion);
        parcel.writeString(carrier);
        parcel.writeString(language);
        parcel.writeString(countryCode);
        parcel.writeString(networkType);
        parcel.writeString(buildNumber);
        parcel.writeString(userAgent);
    }

    public final void writeCoreFields(Parcel parcel, int i) {
        // The destination parcel is checked before anything is written to it.
        ParameterChecks.checkNotNull(parcel, "dest");
        parcel.writeString(integration);
        parcel.writeString(source);
        parcel.writeString(sessionId);
    }
}
