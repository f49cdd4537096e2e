/*
 * Parcelable value holding an id and data and url strings. writeToParcel writes id, data and url
 * in that order. The Parcel constructor reads them back in the same order, and CREATOR uses it to
 * rebuild instances, so both orders must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEndpoint extends NamedParcelable {
    public static final Parcelable.Creator<ParcelableEndpoint> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new ParcelableEndpoint(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return (new ParcelableEndpoint[size]);
        }
    };
    public final String data;
    public final String url;

    public ParcelableEndpoint(String id, String data, String url) {
        super(id);
        this.data = data;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal; id uses its own equals
        // while data and url go through BinarySearchUtil.areEqual.
        if (other != null && ParcelableEndpoint.class == other.getClass()) {
            ParcelableEndpoint that = (ParcelableEndpoint) other;
            return this.id.equals(that.id)
                    && BinarySearchUtil.areEqual(this.data, that.data)
                    && BinarySearchUtil.areEqual(this.url, that.url);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = HashHelper.combineHash(527, 31, this.id);
        String value = this.data;
        // A null data or url adds 0, and the running hash is multiplied by 31 before url is added.
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        String url = this.url;
        return hash + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String value = this.id;
        String url = this.url;
        // data is left out of the text, so endpoints differing only in data print the same.
        return value + ": url=" + url;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.data);
        dest.writeString(this.url);
    }

    public ParcelableEndpoint(Parcel source) {
        super(source.readString());
        this.data = source.readString();
        this.url = source.readString();
    }
}
