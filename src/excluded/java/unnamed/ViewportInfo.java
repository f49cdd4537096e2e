/*
 * Parcelable value holding a label, a Rect, two lists and a category. writeToParcel writes them
 * with mr2 helpers using field numbers 1 to 5 in declaration order, between the calls to mr2.s and
 * mr2.t. ViewportInfoCreator serves as the CREATOR.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ViewportInfo extends lpt2 {
    public static final Parcelable.Creator<ViewportInfo> CREATOR = new ViewportInfoCreator();
    public final String label;
    public final Rect bounds;
    public final List tags;
    public final String category;
    public final List items;

    public ViewportInfo(String str, Rect rect, List list, String str2, List list2) {
        super();
        this.label = str;
        this.bounds = rect;
        this.tags = list;
        this.category = str2;
        this.items = list2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here goes to mr2.t after the last field, so any field added later
        // is written between these two calls.
        int headerStart = mr2.s(parcel, 20293);
        mr2.n(parcel, 1, this.label);
        // The parcel flags i are passed on only for the Rect, the one Parcelable field.
        mr2.m(parcel, 2, this.bounds, i);
        mr2.r(parcel, 3, this.tags);
        mr2.n(parcel, 4, this.category);
        mr2.r(parcel, 5, this.items);
        mr2.t(parcel, headerStart);
    }
}
