/*
 * Parcelable holding a status code, a result code and an optional intent. It is written as a sized
 * block with three numbered fields, which the creator reads back by number.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Parcelable result holding a result code and an optional intent. A result code of 0
 * maps to {@code Status.a}, any other value to {@code Status.e}.
 */
public final class ActivityResultData extends ParcelableBase implements StatusProvider {

    public static final Parcelable.Creator<ActivityResultData> CREATOR =
        new IntentParcelCreator();

    public final int statusCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResultData() {
        // Default: status code 2, result code 0 and no intent, so getStatus gives Status.a.
        this(2, 0, null);
    }

    public ActivityResultData(int statusCode, int resultCode, Intent data) {
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public Status getStatus() {
        return resultCode == 0 ? Status.a : Status.e;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        // The returned position is handed to endSizedHeader after all fields are written, so the
        // block's size can be filled in once the fields are known.
        int position = JsonParcelUtils.beginSizedHeader(dest, 20293);
        // Fields 1 and 2 carry the status and result codes as fixed 4-byte ints; field 3 holds the
        // intent, which may be null.
        JsonParcelUtils.writeFixedHeader(dest, 1, 4);
        dest.writeInt(statusCode);
        JsonParcelUtils.writeFixedHeader(dest, 2, 4);
        dest.writeInt(resultCode);
        JsonParcelUtils.writeParcelableField(dest, 3, data, flags);
        JsonParcelUtils.endSizedHeader(dest, position);
    }
}
