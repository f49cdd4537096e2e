/*
 * Rebuilds an IntentHolder from a parcel. While the data position is below the limit returned by
 * SafeParcelReader.o, it reads each int header, passing field 1 to F with Intent.CREATOR and other
 * fields to n. Past the limit it calls e and wraps the intent, which is null if no field 1 was
 * read.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelCreator2 implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        Intent intent = null;
        int i = SafeParcelReader.o(parcel);
        do
        {
            if (parcel.dataPosition() < i)
            {
                // The char cast below keeps only the low 16 bits, so a header such as 0x00040001
                // still counts as field 1.
                int j = parcel.readInt();
                // field 1 holds the intent, every other field is skipped
                if ((char)j == '\001')
                {
                    intent = (Intent)SafeParcelReader.F(parcel, j, Intent.CREATOR);
                } else
                {
                    SafeParcelReader.n(parcel, j);
                }
            } else
            {
                SafeParcelReader.e(parcel, i);
                return new IntentHolder(intent);
            }
        } while (true);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new IntentHolder[i];
    }

}
