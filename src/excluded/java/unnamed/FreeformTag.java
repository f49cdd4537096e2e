/*
 * A parcelable tag that always passes "----" to its superclass and holds three strings: domain,
 * description and data. writeToParcel and the Parcel constructor handle the strings in the same
 * order, so the two must change together. equals and hashCode both cover all three fields, while
 * toString leaves data out.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FreeformTag extends NamedParcelable {
    public static final Parcelable.Creator<FreeformTag> CREATOR = new Parcelable.Creator<FreeformTag>() {
        @Override
        public FreeformTag createFromParcel(Parcel parcel) {
            return new FreeformTag(parcel);
        }

        @Override
        public FreeformTag[] newArray(int size) {
            return new FreeformTag[size];
        }
    };
    public final String data;
    public final String description;
    public final String domain;

    public FreeformTag(String domain, String description, String data) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match means an instance of any other class, subclasses included, is
        // never equal.
        if (obj == null || FreeformTag.class != obj.getClass()) {
            return false;
        }
        FreeformTag freeformTag = (FreeformTag) obj;
        return BinarySearchUtil.C(this.description, freeformTag.description) && BinarySearchUtil.C(this.domain, freeformTag.domain) && BinarySearchUtil.C(this.data, freeformTag.data);
    }

    @Override
    public int hashCode() {
        String domain = this.domain;
        int dataHash = 0;
        // Hash starts from 527 and multiplies by 31 between fields, with null counting as 0. With
        // all three fields null, the hash is 527 * 31 * 31 = 506447.
        int hashCode = (527 + (domain != null ? domain.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode2 = (hashCode + (description != null ? description.hashCode() : 0)) * 31;
        String data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }
        return hashCode2 + dataHash;
    }

    @Override
    public String toString() {
        return this.C + ": domain=" + this.domain + ", description=" + this.description;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is domain, description, data, and it must match the reads in the Parcel
        // constructor.
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.data);
    }

    public FreeformTag(Parcel parcel) {
        super("----");
        this.domain = parcel.readString();
        this.description = parcel.readString();
        this.data = parcel.readString();
    }
}
