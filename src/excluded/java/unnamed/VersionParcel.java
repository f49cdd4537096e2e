/*
 * Holds five version values and writes them to a Parcel as a sized block of numbered fields. Each
 * field gets a header with its id and byte width before its value, and the block's opening and
 * closing calls frame the whole write.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionParcel extends ParcelableBase {

    public static final Parcelable.Creator<VersionParcel> CREATOR = new VersionParcelCreator();

    public final int versionMajor;

    public final int versionMinor;

    public final int patch;

    public final int build;

    public final long timestamp;

    public VersionParcel(int versionMajor, int versionMinor, int patch, int build, long timestamp) {
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.patch = patch;
        this.build = build;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here must be passed to endSizedHeader after the last field is
        // written.
        int eq = JsonParcelUtils.beginSizedHeader(dest, 20293);

        // Field ids run 1 to 5 in declaration order; the ints use width 4 and timestamp uses 8,
        // matching the writeInt and writeLong calls after each header.
        JsonParcelUtils.writeFixedHeader(dest, 1, 4);
        dest.writeInt(versionMajor);

        JsonParcelUtils.writeFixedHeader(dest, 2, 4);
        dest.writeInt(versionMinor);

        JsonParcelUtils.writeFixedHeader(dest, 3, 4);
        dest.writeInt(patch);

        JsonParcelUtils.writeFixedHeader(dest, 4, 4);
        dest.writeInt(build);

        JsonParcelUtils.writeFixedHeader(dest, 5, 8);
        dest.writeLong(timestamp);


        JsonParcelUtils.endSizedHeader(dest, eq);
    }
}
