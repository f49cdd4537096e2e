package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ShapeInfoCreator implements Parcelable.Creator {
    public ShapeInfoCreator() {
    }


    @Override
    public Object[] newArray(int size) {
        return new RecognizedTextBlock[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int i = SafeParcelReader.validateObjectHeader(in);
        String rectType = null;
        Rect type = null;
        ArrayList rectFType = null;
        String rectInt = null;
        ArrayList valueType = null;
        float value = 0.0F;
        float valueType2 = 0.0F;
        while (in.dataPosition() < i) {
            int parcel = in.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) parcel) {
                case '\u0001':
                    rectInt = SafeParcelReader.createString(in, parcel);
                    break;
                case '\u0002':
                    type = SafeParcelReader.createParcelable(in, parcel, Rect.CREATOR);
                    break;
                case '\u0003':
                    valueType = SafeParcelReader.createTypedList(in, parcel, Point.CREATOR);
                    break;
                case '\u0004':
                    rectType = SafeParcelReader.createString(in, parcel);
                    break;
                case '\u0005':
                    value = SafeParcelReader.readFloat(in, parcel);
                    break;
                case '\u0006':
                    valueType2 = SafeParcelReader.readFloat(in, parcel);
                    break;
                case '\u0007':
                    rectFType = SafeParcelReader.createTypedList(in, parcel, TextRegionInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, parcel);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, i);
        return new RecognizedTextBlock(value, valueType2, type, rectInt, rectType, valueType, rectFType);
    }

}
