/*
 * Holds four int version parts and a long, and writes them to a parcel as one sized object. An
 * outer header is opened, five fields with ids 1 to 5 are written, each after its own fixed
 * header, and the outer header is then closed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionInfo3 extends ParcelableBase {
    public static final Parcelable.Creator<VersionInfo3> CREATOR = new VersionInfo3Creator();
    public final int versionMajor;
    public final int versionMinor;
    public final int versionPatch;
    public final int versionBuild;
    public final long elapsedMillis;

    public VersionInfo3(int versionMajor, int versionMinor, int versionPatch, int versionBuild, long elapsedMillis) {
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.versionPatch = versionPatch;
        this.versionBuild = versionBuild;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be kept and passed to endSizedHeader after the last
        // field is written.
        int headerStart = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        // The second number is the field id, and the third matches the bytes written next: 4 for
        // each int and 8 for the long on the last field.
        JsonParcelUtils.writeFixedHeader(parcel, 1, 4);
        parcel.writeInt(this.versionMajor);
        JsonParcelUtils.writeFixedHeader(parcel, 2, 4);
        parcel.writeInt(this.versionMinor);
        JsonParcelUtils.writeFixedHeader(parcel, 3, 4);
        parcel.writeInt(this.versionPatch);
        JsonParcelUtils.writeFixedHeader(parcel, 4, 4);
        parcel.writeInt(this.versionBuild);
        JsonParcelUtils.writeFixedHeader(parcel, 5, 8);
        parcel.writeLong(this.elapsedMillis);
        JsonParcelUtils.endSizedHeader(parcel, headerStart);
    }
}
