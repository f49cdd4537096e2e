/*
 * Rebuilds a ResultEnvelope from a Parcel. It reads tagged fields in any order until the end
 * position, then assigns them to a new envelope.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultEnvelopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.o(parcel);
        Bundle bundle = null;
        RouteOptions options = null;
        int i = 0;
        ResultRecord[] records = null;
        // Fields are read until the data position reaches the value returned by the first reader
        // call. The low 16 bits of each header, taken by the char cast, pick the field; for
        // example, header 0x00100003 selects field 3.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case 1:
                    bundle = SafeParcelReader.C(parcel, readHeader);
                    break;
                case 2:
                    records = (ResultRecord[]) SafeParcelReader.c(parcel, readHeader, ResultRecord.CREATOR);
                    break;
                case 3:
                    i = SafeParcelReader.k(parcel, readHeader);
                    break;
                case 4:
                    options = (RouteOptions) SafeParcelReader.F(parcel, readHeader, RouteOptions.CREATOR);
                    break;
                // Unknown field ids go to a separate reader call instead of being assigned. Fields
                // that never appear keep null or 0.
                default:
                    SafeParcelReader.n(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.e(parcel, validateObjectHeader);
        // Fields are assigned only after the loop, so their order in the parcel does not matter.
        ResultEnvelope envelope = new ResultEnvelope(0);
        envelope.extras = bundle;
        envelope.records = records;
        envelope.code = i;
        envelope.options = options;
        return envelope;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultEnvelope[size];
    }
}
