/*
 * Carries a string list and a list of com9 items through a Parcel. writeToParcel and the Parcel
 * constructor handle them in the same order, strings first, so that order must match on both
 * sides.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.com9;

import java.util.ArrayList;

@SuppressLint({"BanParcelableUsage"})
public final class StringTypedListParcel implements Parcelable {
    public static final Creator<StringTypedListParcel> CREATOR = new Creator<StringTypedListParcel>() {
        @Override
        public StringTypedListParcel createFromParcel(Parcel parcel) {
            return new StringTypedListParcel(parcel);
        }

        @Override
        public StringTypedListParcel[] newArray(int i) {
            return new StringTypedListParcel[i];
        }
    };

    public final ArrayList stringList;
    public final ArrayList typedList;

    public StringTypedListParcel(Parcel parcel) {
        // A list written as null comes back as null rather than as an empty list.
        this.stringList = parcel.createStringArrayList();
        this.typedList = parcel.createTypedArrayList(com9.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.stringList);
        parcel.writeTypedList(this.typedList);
    }
}
