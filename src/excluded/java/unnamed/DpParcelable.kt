/*
 * Holds a float as snapshot state that can be parceled. The constructor installs the first state
 * record. writeToParcel stores only the current floatValue(), and CREATOR builds a fresh instance
 * from that float, so the record chain is not carried across.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class DpParcelable(f: Float) : MutableFloatStateImpl(), Parcelable {
    init {
        val on = MutableFloatStateImpl.FloatStateRecord(f)
        // With a snapshot holder present, a second record is chained behind the first one.
        if (SnapshotKt.snapshotHolder.get() != null) {
            val jz = MutableFloatStateImpl.FloatStateRecord(f)
            // The chained record is marked with sequence 1.
            jz.sequence = 1
            on.next = jz
        }
        firstStateRecord = on
    }

    override fun describeContents(): Int = 0

    /**
     * The flags argument i is not used.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeFloat(floatValue())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DpParcelable> = object : Parcelable.Creator<DpParcelable> {
            override fun createFromParcel(parcel: Parcel): DpParcelable {
                return DpParcelable(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<DpParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
