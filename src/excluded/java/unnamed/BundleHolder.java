/*
 * Wraps a Bundle so it can be written to a Parcel as a single record with the bundle stored under
 * field id 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder extends ParcelableBase {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new BundleWrapperCreator();
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to endSizedHeader after the field writes, so
        // the two calls bracket every field of the record.
        int beginSizedHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeBundleField(parcel, 1, this.bundle);
        JsonParcelUtils.endSizedHeader(parcel, beginSizedHeader);
    }
}
