/*
 * Rebuilds a ResultParcel from a Parcel written in the safe-parcel field format. It reads a
 * version, a ConnectionResult and a ResultPayload by field id, skips any other field, and checks
 * that the whole object was consumed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel)
    {
        int startPos = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ConnectionResult bundle = null;
        ResultPayload payload = null;
        // startPos holds the end bound that the header gave, so fields are read until the parcel
        // reaches that position.
        while (parcel.dataPosition() < startPos)
        {
            int c = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header, which carry the field id;
            // any field that is absent stays 0 or null.
            switch ((char) c)
            {
                case 1:
                    version = SafeParcelReader.readInt(parcel, c);
                    break;
                case 2:
                    bundle = SafeParcelReader.createParcelable(parcel, c, ConnectionResult.CREATOR);
                    break;
                case 3:
                    payload = SafeParcelReader.createParcelable(parcel, c, ResultPayload.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, c);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, startPos);
        return new ResultParcel(version, bundle, payload);
    }

    @Override
    public final Object[] newArray(final int i)
    {
        return new ResultParcel[i];
    }
}
