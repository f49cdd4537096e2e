/*
 * Rebuilds a TextRegionInfo from a parcel in the SafeParcelReader field format. The object header
 * gives the end position, and each field header is read and dispatched by id. ensureAtEnd then
 * checks that reading stopped exactly at that end. Fields that never appear keep their null or
 * 0.0f starting values.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList points = null;
        Rect rect = null;
        String text = null;
        float firstFloat = 0.0f;
        float secondFloat = 0.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; for example, a
            // header whose low 16 bits are 4 fills firstFloat. A repeated id overwrites the
            // earlier value. Unknown ids are skipped so the following fields are still read from
            // the right place.
            switch ((char) readInt) {
                case 1:
                    text = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    rect = SafeParcelReader.createParcelable(parcel, readInt, Rect.CREATOR);
                    break;
                case 3:
                    points = SafeParcelReader.createTypedList(parcel, readInt, Point.CREATOR);
                    break;
                case 4:
                    firstFloat = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 5:
                    secondFloat = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TextRegionInfo(text, rect, points, firstFloat, secondFloat);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TextRegionInfo[i];
    }
}
