/*
 * Rebuilds a LocationRequestWrapper from a parcel by reading field headers while dataPosition
 * stays below end. end is the value returned by SafeParcelReader.o. The low 16 bits of each header
 * choose the field. Id 1 goes to request, 5 to list, 8, 9, 11 and 12 to the four flags, and 14 to
 * maxWaitTime. Id 13 and unknown ids are passed to SafeParcelReader helpers without storing a
 * value. Fields the parcel lacks keep their defaults: null, false and Long.MAX_VALUE.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        // Long.MAX_VALUE is what the wrapper receives when field 14 is absent.
        long maxWaitTime = Long.MAX_VALUE;
        ArrayList list = null;
        LocationRequest request = null;
        boolean flagField8 = false, flagField9 = false, flagField11 = false, flagField12 = false;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the id. For example, a
            // header whose low 16 bits equal 14 selects maxWaitTime whatever its upper bits hold.
            switch ((char) field) {
                case 1:
                    request = SafeParcelReader.F(parcel, field, LocationRequest.CREATOR);
                    break;
                case 5:
                    list = SafeParcelReader.d(parcel, field, KeyedValue.CREATOR);
                    break;
                case 8:
                    flagField8 = SafeParcelReader.f(parcel, field);
                    break;
                case 9:
                    flagField9 = SafeParcelReader.f(parcel, field);
                    break;
                default:
                    // Ids other than 1, 5, 8 and 9 land here. '\f' is 12 and '\r' is 13.
                    switch ((char) field) {
                        case 11:
                            flagField11 = SafeParcelReader.f(parcel, field);
                            break;
                        case '\f':
                            flagField12 = SafeParcelReader.f(parcel, field);
                            break;
                        case '\r':
                            // The result of this call is not kept, so field 13 never reaches the
                            // wrapper.
                            SafeParcelReader.B(parcel, field);
                            break;
                        case 14:
                            maxWaitTime = SafeParcelReader.l(parcel, field);
                            break;
                        default:
                            SafeParcelReader.n(parcel, field);
                            break;
                    }
            }
        }
        // This runs only after the loop reaches end, before any field value is used.
        SafeParcelReader.e(parcel, end);
        // The flags are passed in field-id order: 8, 9, 11, 12.
        return new LocationRequestWrapper(request, list, flagField8, flagField9, flagField11, flagField12, maxWaitTime);
    }

    @Override
    public final Object[] newArray(int i) {
        // Arrays are typed as LocationRequestWrapper, matching what createFromParcel builds.
        return new LocationRequestWrapper[i];
    }
}
