/*
 * Rebuilds a ParcelableBinderWrapper from a safe-parcel encoded Parcel by keeping the binder
 * stored as field 2 and passing every other field to SafeParcelReader. newArray supplies the typed
 * array that Parcelable.Creator needs.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt = SafeParcelReader.o(parcel);
        IBinder binder = null;
        // Reads headers until dataPosition reaches readInt. With no field 2 the wrapper gets a
        // null binder, and if field 2 repeats, the last one is kept.
        while (parcel.dataPosition() < readInt) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id; field 2 is the binder
            if ((header & 0xFFFF) != 2) {
                SafeParcelReader.n(parcel, header);
            } else {
                binder = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        SafeParcelReader.e(parcel, readInt);
        return new ParcelableBinderWrapper(binder);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ParcelableBinderWrapper[n];
    }
}
