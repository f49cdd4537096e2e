/*
 * Rebuilds an EventPayload from a SafeParcelReader object. The object header gives the end
 * position, and field headers are read until that position. Each field id fills one of two
 * strings, a MoneyBundle or a long, so the fields may arrive in any order. Unknown ids are
 * skipped, and absent fields stay null or 0. ensureAtEnd then checks that reading stopped exactly
 * at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventPayloadCreator implements Parcelable.Creator<EventPayload> {
    @Override
    public EventPayload createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        MoneyBundle moneyBundle = null;
        String firstValue = null;
        String secondValue = null;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, while the full
            // header goes to each reader call.
            switch ((char) header) {
                case 2:
                    firstValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    moneyBundle = (MoneyBundle) SafeParcelReader.createParcelable(parcel, header, MoneyBundle.CREATOR);
                    break;
                case 4:
                    secondValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EventPayload(firstValue, moneyBundle, secondValue, longValue);
    }

    @Override
    public EventPayload[] newArray(int size) {
        return new EventPayload[size];
    }
}
