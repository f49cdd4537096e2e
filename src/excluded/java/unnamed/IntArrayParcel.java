/*
 * Holds three ints and two int arrays as a Parcelable value whose equality depends on content.
 * writeToParcel and the Parcel constructor must keep the same field order, three ints then two
 * arrays, because the static CREATOR rebuilds instances through that constructor. equals and
 * hashCode treat arrays by content, so two instances built from separate arrays with equal
 * elements are equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IntArrayParcel extends NamedParcelable {
    public static final Parcelable.Creator<IntArrayParcel> CREATOR;
    public final int amplitude;
    public final int frequency;
    public final int offset;
    public final int[] thickness;
    public final int[] timeOffset;

    public IntArrayParcel(int amplitude, int frequency, int offset, int[] thickness, int[] timeOffset) {
        super("");
        this.amplitude = amplitude;
        this.frequency = frequency;
        this.offset = offset;
        this.thickness = thickness;
        this.timeOffset = timeOffset;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check rejects null and any object of another runtime class.
        if (obj != null && IntArrayParcel.class == obj.getClass()) {
            IntArrayParcel reductionParams = (IntArrayParcel) obj;
            // Arrays.equals compares element by element and treats two null arrays as equal.
            return this.amplitude == reductionParams.amplitude && this.frequency == reductionParams.frequency && this.offset == reductionParams.offset && Arrays.equals(this.thickness, reductionParams.thickness) && Arrays.equals(this.timeOffset, reductionParams.timeOffset);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field into a 31-based hash that starts from 527. With amplitude 1, frequency
        // 2, offset 3 and both arrays null (each hashing to 0), the result is 487681553.
        return ((((((((527 + this.amplitude) * 31) + this.frequency) * 31) + this.offset) * 31) + Arrays.hashCode(this.thickness)) * 31) + Arrays.hashCode(this.timeOffset);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amplitude);
        dest.writeInt(this.frequency);
        dest.writeInt(this.offset);
        dest.writeIntArray(this.thickness);
        dest.writeIntArray(this.timeOffset);
    }

    static {
        Parcelable.Creator<IntArrayParcel> quizParams = new Parcelable.Creator<IntArrayParcel>() {
            @Override // android.os.Parcelable.Creator
            public final IntArrayParcel createFromParcel(Parcel parcel) {
                return new IntArrayParcel(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public final IntArrayParcel[] newArray(int size) {
                return new IntArrayParcel[size];
            }
        };
        CREATOR = quizParams;
    }

    /**
     * Reads in exactly the order writeToParcel writes, since swapping any two reads would shift
     * every later field.
     */
    public IntArrayParcel(Parcel in) {
        super("");
        this.amplitude = in.readInt();
        this.frequency = in.readInt();
        this.offset = in.readInt();
        int[] thickness = in.createIntArray();
        int value = BinarySearchUtil.VALUE;
        this.thickness = thickness;
        this.timeOffset = in.createIntArray();
    }
}
