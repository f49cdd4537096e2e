/*
 * Parcelable holding two string ids and a list of entries, written to a Parcel as one sized header
 * block. CREATOR supplies the Creator used to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TwoIdListParcelable extends ParcelableBase
{
    public static final Parcelable.Creator<TwoIdListParcelable> CREATOR = new TwoIdListParcelableCreator();
    @Deprecated
    public final String primaryId;
    @Deprecated
    public final String secondaryId;
    /**
     * Written with writeParcelableListField, so each element is expected to be Parcelable.
     */
    public final ArrayList entries;

    public TwoIdListParcelable(String primaryId, String secondaryId, ArrayList entries)
    {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.entries = entries;
    }

    @Override // android.os.Parcelable, unnamed.ParcelableBase
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The header position must be handed back to endSizedHeader after all three fields so the
        // block's size covers them.
        int beginSizedHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        // The deprecated ids are still written as fields 2 and 3, with the list as field 4, so a
        // reader expecting these numbers keeps working.
        JsonParcelUtils.writeStringField(parcel, 2, primaryId);
        JsonParcelUtils.writeStringField(parcel, 3, secondaryId);
        JsonParcelUtils.writeParcelableListField(parcel, 4, entries);
        JsonParcelUtils.endSizedHeader(parcel, beginSizedHeader);
    }
}
