/*
 * Parcelable wrapper over Fv2 that writes the single Int returned by Code() and is restored by
 * constructing it from that Int.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class ParcelableRideId(value: Int) : Fv2(), Parcelable {

    init {
        // Builds the record for the value; when Dv2.Code.C() is non-null, it chains a second
        // record with C set to 1 before storing the first in Z.
        val record = Fv2.cON(value)
        if (Dv2.Code.C() != null) {
            val next: Jz2 = Fv2.cON(value)
            next.C = 1
            record.Code = next
        }
        Z = record
    }

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(Code())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableRideId> {
            override fun createFromParcel(parcel: Parcel) = ParcelableRideId(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<ParcelableRideId>(size)
        }
    }
}
