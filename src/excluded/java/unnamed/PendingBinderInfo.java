/*
 * Parcelable holding a version, two binders, a PendingIntent and a tag. It writes them as numbered
 * fields inside a size-prefixed header, and CREATOR is an IntentBinderCreator.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingBinderInfo extends ParcelableBase {
    public static final Parcelable.Creator<PendingBinderInfo> CREATOR = new IntentBinderCreator();
    public final IBinder callbackBinder;
    public final PendingIntent pendingIntent;
    public final IBinder serviceBinder;
    public final String tag;
    public final int version;

    public PendingBinderInfo(int version, IBinder callbackBinder, IBinder serviceBinder, PendingIntent pendingIntent, String tag) {
        this.version = version;
        this.callbackBinder = callbackBinder;
        this.serviceBinder = serviceBinder;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position is kept so endSizedHeader can fill in the total length after all
        // fields are written; these two calls must surround every field write.
        int sizedHeaderStart = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        // Field 1 gets a fixed 4-byte header followed by its raw int, so it is written by hand
        // rather than through a field helper.
        JsonParcelUtils.writeFixedHeader(parcel, 1, 4);
        parcel.writeInt(version);
        JsonParcelUtils.writeBinderField(parcel, 2, callbackBinder);
        JsonParcelUtils.writeBinderField(parcel, 3, serviceBinder);
        JsonParcelUtils.writeParcelableField(parcel, 4, pendingIntent, flags);
        // Field ids run 1, 2, 3, 4, 6; no field 5 is written here.
        JsonParcelUtils.writeStringField(parcel, 6, tag);
        JsonParcelUtils.endSizedHeader(parcel, sizedHeaderStart);
    }
}
