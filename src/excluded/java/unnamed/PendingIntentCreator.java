/*
 * Rebuilds a ProfileInfo from a parcel. It reads field headers until the data position reaches the
 * bound returned by SafeParcelReader.o and keeps the PendingIntent found under field id 1. Every
 * other header goes to SafeParcelReader.n.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int o = SafeParcelReader.o(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < o) {
            int i = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, and those bits are compared
            // with id 1.
            char c = (char) i;
            if (c != 1) {
                SafeParcelReader.n(parcel, i);
            } else {
                pendingIntent = SafeParcelReader.F(parcel, i, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.e(parcel, o);
        // If no field 1 was read, pendingIntent stays null.
        ProfileInfo profileInfo = new ProfileInfo(0);
        profileInfo.pendingIntent = pendingIntent;
        return profileInfo;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ProfileInfo[i];
    }
}
