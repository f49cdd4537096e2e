package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringLongIntParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringLongIntParcel> CREATOR = new StringLongIntParcelCreator();
    public final String stringValue;
    public final long longValue;
    public final int intValue;

    public StringLongIntParcel(int intValue, long longValue, String stringValue) {
        this.stringValue = stringValue;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The field numbers 1, 2 and 3 and their order set the layout of the written parcel.
        int start = JsonParcelUtils.beginObjectHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 1, this.stringValue);
        // Fixed-size fields get a header with their byte width: 8 for the long and 4 for the int.
        JsonParcelUtils.writeFixedHeader(parcel, 2, 8);
        parcel.writeLong(this.longValue);
        JsonParcelUtils.writeFixedHeader(parcel, 3, 4);
        parcel.writeInt(this.intValue);
        // Closes the header begun above, using the saved start position.
        JsonParcelUtils.endSizedHeader(parcel, start);
    }
}
