/*
 * Writes an int code and a boolean flag into a Parcel as a sized object with two fixed-width
 * fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCode extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableCode> CREATOR = new RsParcelCreator();

    public final int code;
    public final boolean enabled;

    public ParcelableCode(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // start records where the header began, so endSizedHeader can close it after both fields.
        int start = JsonParcelUtils.beginSizedHeader(dest, 20293);

        JsonParcelUtils.writeFixedHeader(dest, 1, 4);
        dest.writeInt(code);

        JsonParcelUtils.writeFixedHeader(dest, 2, 4);
        // The boolean is sent as a 4-byte int: 1 for true, 0 for false.
        dest.writeInt(enabled ? 1 : 0);

        JsonParcelUtils.endSizedHeader(dest, start);
    }
}
