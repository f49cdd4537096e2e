/*
 * Rebuilds a MessageParcel from a parcel by reading tagged fields until the end offset. Any field
 * that is absent keeps its default of null, false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MessageParcelCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        int intValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        // Fields may arrive in any order; the char cast keeps the low 16 bits of each header, and
        // those bits choose which local is filled.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    firstString = SafeParcelReader.B(parcel, header);
                    break;
                case 2:
                    secondString = SafeParcelReader.B(parcel, header);
                    break;
                case 3:
                    thirdString = SafeParcelReader.B(parcel, header);
                    break;
                case 4:
                    firstFlag = SafeParcelReader.f(parcel, header);
                    break;
                case 5:
                    intValue = SafeParcelReader.k(parcel, header);
                    break;
                case 6:
                    fourthString = SafeParcelReader.B(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.f(parcel, header);
                    break;
                // Ids outside 1 to 7 are handed to SafeParcelReader.n instead of filling a local.
                default:
                    SafeParcelReader.n(parcel, header);
                    break;
            }
        }
        // SafeParcelReader.e receives the end offset only after every field has been read and
        // before the object is built.
        SafeParcelReader.e(parcel, end);
        // The constructor order differs from the id order: first the strings of ids 1 to 3, then
        // the id 4 flag, the id 5 int, the id 6 string and the id 7 flag.
        return new MessageParcel(firstString, secondString, thirdString, firstFlag, intValue, fourthString, secondFlag);
    }

    /**
     * Builds a typed MessageParcel array of the requested size for the Parcelable creator
     * contract.
     */
    public final Object[] newArray(int i) {
        return new MessageParcel[i];
    }
}
