/*
 * A parcelable record with final fields: start and end times, a boolean, three strings, a Bundle
 * and a source string. CREATOR holds the SessionInfoCreator that Android uses to rebuild instances
 * from a Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfoParcelable extends ParcelableBase {
    public static final Parcelable.Creator<SessionInfoParcelable> CREATOR = new SessionInfoCreator();
    public final long startTime;
    public final long endTime;
    public final boolean tag;
    public final String name;
    public final String message;
    public final String error;
    public final Bundle extras;
    public final String source;

    public SessionInfoParcelable(long startTime, long endTime, boolean tag, String name, String message, String error, Bundle extras, String source) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.tag = tag;
        this.name = name;
        this.message = message;
        this.error = error;
        this.extras = extras;
        this.source = source;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // start is the offset returned by beginSizedHeader, and it must be passed to
        // endSizedHeader after the last field has been written.
        int start = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        // Fixed-size fields declare their byte length: 8 for each long, and 4 for the boolean,
        // which is written as the int 1 or 0.
        JsonParcelUtils.writeFixedHeader(parcel, 1, 8);
        parcel.writeLong(this.startTime);
        JsonParcelUtils.writeFixedHeader(parcel, 2, 8);
        parcel.writeLong(this.endTime);
        JsonParcelUtils.writeFixedHeader(parcel, 3, 4);
        parcel.writeInt(this.tag ? 1 : 0);
        // Field numbers 1 to 8 identify each value, so the reading side in the creator must use
        // the same numbers.
        JsonParcelUtils.writeStringField(parcel, 4, this.name);
        JsonParcelUtils.writeStringField(parcel, 5, this.message);
        JsonParcelUtils.writeStringField(parcel, 6, this.error);
        JsonParcelUtils.writeBundleField(parcel, 7, this.extras);
        JsonParcelUtils.writeStringField(parcel, 8, this.source);
        JsonParcelUtils.endSizedHeader(parcel, start);
    }
}
