/*
 * Session record sent through Android's Parcel. writeToParcel opens a header with
 * beginSizedHeader, writes the fields under tags 1 to 9 (sessionId, statusCode, enabled, token,
 * name, email, avatarUrl, locale, region), then passes the returned start to endSizedHeader.
 * Reading the parcel back is handled by CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSession extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableSession> CREATOR = new SessionCreator();

    public String token;

    public String sessionId;

    public boolean enabled;

    public int statusCode;

    public String name;

    public String email;

    public String avatarUrl;

    public String locale;

    public String region;

    public ParcelableSession() {}

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 1, this.sessionId);
        // The int fields take a fixed header of size 4 followed by the raw int, and enabled is
        // stored as 1 or 0.
        JsonParcelUtils.writeFixedHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        JsonParcelUtils.writeFixedHeader(parcel, 3, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        JsonParcelUtils.writeStringField(parcel, 4, this.token);
        JsonParcelUtils.writeStringField(parcel, 5, this.name);
        JsonParcelUtils.writeStringField(parcel, 6, this.email);
        JsonParcelUtils.writeStringField(parcel, 7, this.avatarUrl);
        JsonParcelUtils.writeStringField(parcel, 8, this.locale);
        JsonParcelUtils.writeStringField(parcel, 9, this.region);
        // Must receive the position returned by beginSizedHeader, after every field has been
        // written.
        JsonParcelUtils.endSizedHeader(parcel, headerStart);
    }

    /**
     * Takes an int it ignores and leaves all fields at their defaults.
     */
    public ParcelableSession(int unused) {}
}
