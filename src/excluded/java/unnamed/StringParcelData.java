/*
 * Parcelable holder for one string: writeToParcel emits a sized record whose only field, number 2,
 * is the value, and CREATOR, a ParcelableStringCreator, handles reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelData extends ParcelableBase {
    public static final Parcelable.Creator<StringParcelData> CREATOR = new ParcelableStringCreator();
    public final String value;

    public StringParcelData(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 2, this.value);
        JsonParcelUtils.endSizedHeader(parcel, header);
    }
}
