package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class OverlayCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        float firstFloat = 0.0f;
        float secondFloat = 0.0f;
        Rect bounds = null;
        String text = null;
        String itemSnippet = null;
        ArrayList pointList = null;
        ArrayList summary = null;
        int end = SafeParcelReader.o(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    text = SafeParcelReader.B(parcel, header);
                    break;
                case '\u0002':
                    bounds = SafeParcelReader.F(parcel, header, Rect.CREATOR);
                    break;
                case '\u0003':
                    pointList = SafeParcelReader.d(parcel, header, Point.CREATOR);
                    break;
                case '\u0004':
                    itemSnippet = SafeParcelReader.B(parcel, header);
                    break;
                case '\u0005':
                    summary = SafeParcelReader.d(parcel, header, MarkupItemCreator.CREATOR);
                    break;
                case '\u0006':
                    firstFloat = SafeParcelReader.h(parcel, header);
                    break;
                case '\u0007':
                    secondFloat = SafeParcelReader.h(parcel, header);
                    break;
                default:
                    SafeParcelReader.n(parcel, header);
            }
        }
        SafeParcelReader.e(parcel, end);
        return new OverlayData(firstFloat, secondFloat, bounds, text, itemSnippet, pointList, summary);
    }

    @Override
    public final Object[] newArray(int n) {
        OverlayData[] anArray = new OverlayData[n];
        return anArray;
    }
}
