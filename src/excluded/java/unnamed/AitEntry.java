/*
 * Immutable pair of an int control code and a URL string that can be written to and rebuilt from a
 * Parcel. CREATOR reads the fields in the same order that writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitEntry implements MetadataList.Entry {

    public static final Parcelable.Creator<AitEntry> CREATOR = new Parcelable.Creator<AitEntry>() {
        @Override
        public AitEntry createFromParcel(Parcel in) {
            // The string is read into a local first because writeToParcel writes url before
            // controlCode. Putting in.readInt() first in the constructor call would consume the
            // values in the wrong order.
            String readString = in.readString();
            return new AitEntry(in.readInt(), readString);
        }

        @Override
        public AitEntry[] newArray(int size) {
            return new AitEntry[size];
        }
    };

    public final int controlCode;

    public final String url;

    @Override
    public int describeContents() {
        return 0;
    }

    public AitEntry(int i, String str) {
        super();
        this.controlCode = i;
        this.url = str;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        sb.append(this.url);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here, string then int, is the order CREATOR depends on.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
