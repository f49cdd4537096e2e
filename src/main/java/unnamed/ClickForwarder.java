/*
 * Click listener that forwards each click to a Kotlin callback and picks its branch from the kind
 * fixed at construction; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.ixratia.app.design.BottomSheet;
import com.ixratia.uilib.components.WheelyToolbarSearch;

import kotlin.jvm.functions.Function0;

public final class ClickForwarder implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    public ClickForwarder(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Function0 callback = this.callback;
        // Kind 0 checks the callback for null, while every other kind invokes it without a check,
        // so a null callback there throws NullPointerException.
        switch (kind) {
            case 0:
                // Names the owner before forwarding.
                Class<BottomSheet> owner = BottomSheet.class;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                // Reads the owner's static state before forwarding.
                int zeroValue = WheelyToolbarSearch.ZERO_VALUE;
                callback.invoke();
                break;
        }
    }
}
