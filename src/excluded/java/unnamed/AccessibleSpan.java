/*
 * A clickable text span that, on click, calls performAction on its host's info object with a fixed
 * action code and a Bundle carrying this span's id under the ACCESSIBILITY_CLICKABLE_SPAN_ID key.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleSpan extends ClickableSpan {
    public final int spanId;
    public final NodeInfoWrapper host;
    public final int action;

    public AccessibleSpan(int i11, NodeInfoWrapper nodeInfoWrapper, int i12) {
        this.spanId = i11;
        this.host = nodeInfoWrapper;
        this.action = i12;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.info.performAction(this.action, bundle);
    }
}
