/*
 * Parcelable that holds two strings. writeToParcel writes them as fields 2 and 3 between
 * beginSizedHeader and endSizedHeader, passing the start position that beginSizedHeader returned
 * to endSizedHeader. CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelableStringPairCreator();
    public String firstValue;
    public String secondValue;

    public ParcelableStringPair() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int parcelStart = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 2, this.firstValue);
        JsonParcelUtils.writeStringField(parcel, 3, this.secondValue);
        JsonParcelUtils.endSizedHeader(parcel, parcelStart);
    }

    /**
     * The int argument is ignored; both constructors leave the two strings null.
     */
    public ParcelableStringPair(int i) {
    }
}
