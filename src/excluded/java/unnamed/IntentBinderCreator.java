/*
 * Parcelable creator that rebuilds a PendingBinderInfo from a parcel by reading tagged fields up
 * to the end position obtained at the start. Each field begins with an int header, and the char
 * cast keeps its low 16 bits as the field id. Ids 1 to 4 and 6 fill the int, the two binders, the
 * PendingIntent and the string; any other id goes to SafeParcelReader.n. Fields missing from the
 * parcel keep their defaults of 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentBinderCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new PendingBinderInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        int i = 0;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        PendingIntent pendingIntent = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                i = SafeParcelReader.k(parcel, header);
            } else if (fieldId == 2) {
                iBinder = SafeParcelReader.j(parcel, header);
            } else if (fieldId == 3) {
                iBinder2 = SafeParcelReader.j(parcel, header);
            } else if (fieldId == 4) {
                pendingIntent = SafeParcelReader.F(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 6) {
                SafeParcelReader.n(parcel, header);
            } else {
                str = SafeParcelReader.B(parcel, header);
            }
        }
        SafeParcelReader.e(parcel, end);
        return new PendingBinderInfo(i, iBinder, iBinder2, pendingIntent, str);
    }
}
