/*
 * Holds three ints and two flags and writes them to a Parcel as five numbered fields between the
 * mr2.s and mr2.t calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedParcelable extends lpt2 {
    /**
     * Android reads this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<VersionedParcelable> CREATOR = new VersionedParcelableCreator();
    public final int getContext;
    public final boolean getIdentifier;
    public final int getInfo;
    public final int getViewContext;
    public final boolean isHidden;

    /**
     * The visibility argument is stored in isHidden and hidden in getIdentifier, so callers must
     * pass them in that order.
     */
    public VersionedParcelable(int info, int id, int viewContext, boolean visibility, boolean hidden) {
        this.getInfo = info;
        this.isHidden = visibility;
        this.getIdentifier = hidden;
        this.getContext = id;
        this.getViewContext = viewContext;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value from mr2.s must be handed to mr2.t after the last field; each flag is written
        // as the int 1 or 0 under ids 1 to 5.
        int flags2 = mr2.s(dest, 20293);
        mr2.u(dest, 1, 4);
        dest.writeInt(this.getInfo);
        mr2.u(dest, 2, 4);
        dest.writeInt(this.isHidden ? 1 : 0);
        mr2.u(dest, 3, 4);
        dest.writeInt(this.getIdentifier ? 1 : 0);
        mr2.u(dest, 4, 4);
        dest.writeInt(this.getContext);
        mr2.u(dest, 5, 4);
        dest.writeInt(this.getViewContext);
        mr2.t(dest, flags2);
    }
}
