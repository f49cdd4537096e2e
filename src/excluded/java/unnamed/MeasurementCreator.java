/*
 * Rebuilds a StatusResult from a parcel by reading tagged fields until it reaches the end position
 * obtained at the start. It then passes the code, the optional binder and the Float value to the
 * StatusResult constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MeasurementCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        Float value = null;
        int code = 0;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field id. Ids 2, 3 and 4 fill
            // code, binder and value, and any other id goes to the default call.
            switch ((char) readInt) {
                case 2:
                    code = SafeParcelReader.k(parcel, readInt);
                    break;
                case 3:
                    binder = SafeParcelReader.j(parcel, readInt);
                    break;
                case 4:
                    value = SafeParcelReader.i(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.n(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.e(parcel, end);
        // A missing binder stays null instead of being wrapped, and an absent field 4 leaves value
        // null.
        return new StatusResult(code, binder == null ? null : new ValueHolder(BinderHolder.Stub.asInterface(binder)), value);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}
