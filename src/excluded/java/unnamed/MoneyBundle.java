/*
 * Wraps a Bundle holding an amount under "value" and a currency under "currency". It iterates over
 * the bundle's keys and parcels itself as a copy of the bundle in field 2, inside a sized header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class MoneyBundle extends ParcelableBase implements Iterable<String> {

    public static final Parcelable.Creator<MoneyBundle> CREATOR = new BundleParcelCreator();

    public final Bundle bundle;

    public MoneyBundle(Bundle bundle2) {
        this.bundle = bundle2;
    }

    @Override
    public final Iterator<String> iterator() {
        BundleKeyIterator keyIterator = new BundleKeyIterator();
        // The iterator walks the bundle's live key set.
        keyIterator.keys = this.bundle.keySet().iterator();
        return keyIterator;
    }

    public final Double getAmount() {
        // Bundle.getDouble gives 0.0 for a missing key, so the boxed result is never null.
        return this.bundle.getDouble("value");
    }

    public final String getCurrency() {
        return this.bundle.getString("currency");
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to endSizedHeader once the field is written.
        int beginObjectHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeBundleField(parcel, 2, copyBundle());
        JsonParcelUtils.endSizedHeader(parcel, beginObjectHeader);
    }
}
