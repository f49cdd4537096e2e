package unnamed;

import kotlin.jvm.functions.Function0;

import android.view.View;

import com.ixratia.app.design.BottomSheet;
import com.ixratia.uilib.components.WheelyToolbarSearch;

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
        switch (kind) {
            case 0:
                // Reads the owner's static state before forwarding.
                PropertyRef<Object>[] properties = BottomSheet.imageLoaderProperties;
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
