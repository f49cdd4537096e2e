/*
 * Holds an array of metadata entries plus a presentation time in microseconds, and carries both
 * across Android Parcels. The append methods never change the receiver; they build a new object
 * with the old entries followed by the new ones and the same time. writeToParcel writes a count,
 * each entry, then the time, and the Parcel constructor reads them back in that exact order.
 * Equality and the hash cover both the array contents and the time.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class MetadataEntries implements Parcelable {
    /**
     * readParcelable rebuilds instances through this creator, which calls the Parcel constructor;
     * newArray only allocates.
     */
    public static final Parcelable.Creator<MetadataEntries> CREATOR = new Parcelable.Creator<MetadataEntries>() {
        @Override
        public final MetadataEntries createFromParcel(Parcel parcel) {
            return new MetadataEntries(parcel);
        }

        @Override
        public final MetadataEntries[] newArray(int i) {
            return new MetadataEntries[i];
        }
    };
    /**
     * Kept exactly as passed to the constructor; the array is not copied there.
     */
    public final Entry[] entries;

    // -9223372036854775807L marks an unset presentation time.
    public final long presentationTimeUs;

    /**
     * By default an entry reports no wrapped bytes or format and adds nothing to the
     * media-metadata builder.
     */
    public interface Entry extends Parcelable {
        default byte[] getWrappedMetadataBytes() {
            return null;
        }

        default iD0 getWrappedMetadataFormat() {
            return null;
        }

        default void populateMediaMetadata(Ym1.cON builder) {
        }
    }

    public MetadataEntries(Entry... entryArr) {
        // Entries given without a time get the unset marker.
        this(-9223372036854775807L, entryArr);
    }

    public final MetadataEntries appendEntries(Entry... entryArr) {
        // Empty input returns this same object rather than a new one.
        if (entryArr.length == 0) {
            return this;
        }
        int i = UW2.C;
        Entry[] entryArr2 = this.entries;
        // Example: 2 existing and 3 new entries give a 5-slot copy holding the old two in slots 0
        // and 1; arraycopy then fills slots 2 to 4.
        Entry[] entryArr3 = (Entry[]) Arrays.copyOf(entryArr2, entryArr2.length + entryArr.length);
        System.arraycopy(entryArr, 0, entryArr3, entryArr2.length, entryArr.length);
        return new MetadataEntries(this.presentationTimeUs, entryArr3);
    }

    public final MetadataEntries appendAll(MetadataEntries other) {
        // A null other returns this unchanged.
        if (other == null) {
            return this;
        }
        // Only other's entries are added; other's presentationTimeUs is dropped and this object's
        // time is kept.
        return appendEntries(other.entries);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class; since the class is final, only another MetadataEntries
        // can match.
        if (obj == null || MetadataEntries.class != obj.getClass()) {
            return false;
        }
        MetadataEntries metadataEntries = (MetadataEntries) obj;
        // Arrays.equals compares entries in order, each with its own equals.
        return Arrays.equals(this.entries, metadataEntries.entries) && this.presentationTimeUs == metadataEntries.presentationTimeUs;
    }

    public final int hashCode() {
        // Combines the order-sensitive array hash, scaled by 31, with Xi1.C of the time, so it
        // uses the same two fields equals compares.
        return Xi1.C(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        // An unset time is left out, so the text is just "entries=" followed by the array.
        sb.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Entry[] entryArr = this.entries;
        // The count comes first so the Parcel constructor knows how many entries to read before
        // the time.
        parcel.writeInt(entryArr.length);
        for (Entry entry : entryArr) {
            // writeParcelable stores each entry's class name with its data, so readParcelable can
            // find that entry's creator.
            parcel.writeParcelable(entry, 0);
        }
        parcel.writeLong(this.presentationTimeUs);
    }

    public MetadataEntries(long j, Entry... entryArr) {
        this.presentationTimeUs = j;
        this.entries = entryArr;
    }

    public MetadataEntries(List<? extends Entry> list) {
        this((Entry[]) list.toArray(new Entry[0]));
    }

    public MetadataEntries(Parcel parcel) {
        // The array is sized from the leading count written by writeToParcel.
        this.entries = new Entry[parcel.readInt()];
        int i = 0;
        while (true) {
            Entry[] entryArr = this.entries;
            if (i < entryArr.length) {
                // Entry's class loader is used to resolve each entry's stored class.
                entryArr[i] = (Entry) parcel.readParcelable(Entry.class.getClassLoader());
                i++;
            } else {
                // The time is read only after every entry, mirroring the write order.
                this.presentationTimeUs = parcel.readLong();
                return;
            }
        }
    }

    public MetadataEntries() {
        throw null;
    }
}
