/*
 * Makes a SnapshotLongState parcelable: writeToParcel writes only the current value as one long,
 * and CREATOR builds a fresh instance from that long, so the record chain set up in init is
 * rebuilt rather than carried over.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class LongParcelable(l: Long): SnapshotLongState(), Parcelable {
    init {
        val node = SnapshotLongState.Node(l)
        // While a snapshot is present, a second record is chained to the first one.
        if (SnapshotKt.currentOrNull() != null) {
            val next = SnapshotLongState.Node(l)
            next.sequence = 1
            node.next = next
        }
        head = node
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LongParcelable> {
            override fun createFromParcel(source: Parcel): LongParcelable {
                return LongParcelable(source.readLong())
            }

            // Parcelable.Creator requires an array of the given size, here all nulls.
            override fun newArray(size: Int): Array<LongParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }

}
