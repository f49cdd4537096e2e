/*
 * Carries no data: writeToParcel writes nothing and the creator builds a new instance without
 * reading the parcel, so writing and reading agree on an empty payload.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends BaseParcelable {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new EmptyParcelable();
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new EmptyParcelable[i];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
    }
}
