/*
 * Handles a click on the row at position: unless position equals adapter.Z, that row's
 * adapter.Code entry goes to lPt7.Code with the owning lPt7; owner.h.dismiss runs in both cases.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.lPt7;

public final class MenuItemClickListener implements View.OnClickListener {
    public final lPt7.CoM3 adapter;
    public final int position;

    public MenuItemClickListener(lPt7.CoM3 adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        lPt7.CoM3 adapter = this.adapter;
        int i = adapter.Z;
        int i2 = this.position;
        lPt7 owner = adapter.this$0;
        if (i2 != i) {
            lPt7.Code(owner, adapter.Code[i2]);
        }
        owner.h.dismiss();
    }
}
