/*
 * Rebuilds a WorkRecord from a safe-parcel. It first gives every field a default, then walks the
 * parcel header by header until the end position, reading one value per header into the local
 * chosen by the header's field id. Finally it builds the record from all locals in one constructor
 * call. newArray supplies the typed array that Parcelable needs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ContentParcelCreator implements Parcelable.Creator {
    @Override 
    public final Object createFromParcel(Parcel parcel) {
        // end bounds the loop below, since fields are read only while dataPosition is before it,
        // and the same value is passed to e after the loop.
        int end = SafeParcelReader.o(parcel);
        // Object fields with no entry in the parcel stay null, including the Boolean deleted and
        // the participants list.
        String uuid = null;
        String displayName = null;
        String organization = null;
        String title = null;
        String description = null;
        String imageUri = null;
        String audioUri = null;
        Boolean deleted = null;
        ArrayList<String> participants = null;
        String role = null;
        String lastSyncHash = null;
        String imagePath = null;
        // Absent long and int fields default to zero, except where a different default is set
        // below.
        long firstTime = 0L;
        long lastTime = 0L;
        long muCorruptionStatus = 0L;
        long createTime = 0L; // Default value for long
        long lastModifyTime = 0L;
        long networkErrorCount = 0L;
        long muMusicItemType = 0L;
        // trashed and confirmed default to true, so a parcel without ids 9 or 16 yields true for
        // them.
        boolean trashed = true;
        boolean confirmed = true;
        boolean complete = false;
        int u2Name = 0;
        boolean repeat = false;
        boolean unknownTagFlags = false;
        int sortIndex = 0;
        // inclusionStatus defaults to Integer.MIN_VALUE, widened to long, when id 11 is absent.
        long inclusionStatus = -2147483648L;
        // These four strings start as empty strings rather than null, unlike the strings above.
        String productId = "";
        String contentSize = ""; // Default value for String
        String description2 = "";
        String rsssFeedItemOverride = "";
        // secretEnable defaults to 100 when id 30 is absent.
        int secretEnable = 100; // Default value for int

        // Fields may arrive in any order, and each case overwrites its local, so a repeated id
        // keeps its last value. Every branch must move dataPosition forward, or the loop never
        // reaches end.
        while (parcel.dataPosition() < end) {
            int position = parcel.readInt();
            // The cast keeps the low 16 bits of the header, so a header of 0x00080002 selects case
            // 2, while the full header is still passed to the reader.
            switch ((char) position) {
                case 2:
                    uuid = SafeParcelReader.B(parcel, position); // B is String type
                    continue;
                case 3:
                    displayName = SafeParcelReader.B(parcel, position);
                    continue;
                case 4:
                    organization = SafeParcelReader.B(parcel, position);
                    continue;
                case 5:
                    title = SafeParcelReader.B(parcel, position);
                    continue;
                case 6:
                    firstTime = SafeParcelReader.l(parcel, position); // l is long type
                    continue;
                case 7:
                    lastTime = SafeParcelReader.l(parcel, position);
                    continue;
                case 8:
                    description = SafeParcelReader.B(parcel, position);
                    continue;
                case 9:
                    trashed = SafeParcelReader.f(parcel, position); // f is boolean type
                    continue;
                case 10:
                    complete = SafeParcelReader.f(parcel, position);
                    continue;
                case 11:
                    inclusionStatus = SafeParcelReader.l(parcel, position);
                    continue;
                case 12:
                    imageUri = SafeParcelReader.B(parcel, position);
                    continue;
                case 13:
                    muCorruptionStatus = SafeParcelReader.l(parcel, position);
                    continue;
                case 14:
                    createTime = SafeParcelReader.l(parcel, position);
                    continue;
                case 15:
                    u2Name = SafeParcelReader.k(parcel, position);
                    continue;
                case 16:
                    confirmed = SafeParcelReader.f(parcel, position);
                    continue;
                case 18:
                    repeat = SafeParcelReader.f(parcel, position);
                    continue;
                case 19:
                    audioUri = SafeParcelReader.B(parcel, position);
                    continue;
                case 21:
                    // Zero from m leaves deleted null; any other value is passed to p with 4, then
                    // the next int is read directly, with nonzero giving true and zero giving
                    // false.
                    int muWaveformStatus = SafeParcelReader.m(parcel, position);
                    if (muWaveformStatus == 0) {
                        deleted = null;
                        continue;
                    } else {
                        SafeParcelReader.p(parcel, muWaveformStatus, 4);
                        deleted = parcel.readInt() != 0;
                        continue;
                    }
                case 22:
                    lastModifyTime = SafeParcelReader.l(parcel, position);
                    continue;
                case 23:
                    participants = SafeParcelReader.b(parcel, position);
                    continue;
                case 24:
                    role = SafeParcelReader.B(parcel, position);
                    continue;
                case 25:
                    productId = SafeParcelReader.B(parcel, position);
                    continue;
                case 26:
                    contentSize = SafeParcelReader.B(parcel, position);
                    continue;
                case 27:
                    lastSyncHash = SafeParcelReader.B(parcel, position);
                    continue;
                case 28:
                    unknownTagFlags = SafeParcelReader.f(parcel, position);
                    continue;
                case 29:
                    networkErrorCount = SafeParcelReader.l(parcel, position);
                    continue;
                case 30:
                    secretEnable = SafeParcelReader.k(parcel, position);
                    continue;
                case 31:
                    description2 = SafeParcelReader.B(parcel, position);
                    continue;
                case 32:
                    sortIndex = SafeParcelReader.k(parcel, position);
                    continue;
                case 34:
                    muMusicItemType = SafeParcelReader.l(parcel, position);
                    continue;
                case 35:
                    imagePath = SafeParcelReader.B(parcel, position);
                    continue;
                case 36:
                    rsssFeedItemOverride = SafeParcelReader.B(parcel, position);
                    continue;
                // Ids without a case, such as 1, 17, 20, 33 or anything above 36, go to n and are
                // not stored.
                default:
                    SafeParcelReader.n(parcel, position);
            }
        }
        SafeParcelReader.e(parcel, end);
        // Arguments follow ascending field id order, so a new field needs a case, a default and a
        // slot at the matching place in this call.
        return new WorkRecord(
            uuid, displayName, organization, title, firstTime, lastTime, description,
            trashed, complete, inclusionStatus, imageUri, muCorruptionStatus, createTime,
            u2Name, confirmed, repeat, audioUri, deleted, lastModifyTime,
            participants, role, productId, contentSize, lastSyncHash, unknownTagFlags, networkErrorCount,
            secretEnable, description2, sortIndex, muMusicItemType, imagePath, rsssFeedItemOverride
        );
    }

    @Override 
    public final Object[] newArray(int size) {
        return new WorkRecord[size];
    }
}
