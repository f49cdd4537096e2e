/*
 * Adapts an ErrorCallback2 completion into a call to LoadCallback.onResult, carrying along the url
 * and pending-items list given at construction.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class ResponseCallback implements ErrorCallback2 {
    public final String url;
    public final ArrayList pendingItems;
    public final LoadCallback owner;

    public ResponseCallback(LoadCallback owner, String str, ArrayList arrayList) {
        this.url = str;
        this.pendingItems = arrayList;
        this.owner = owner;
    }

    @Override // unnamed.ErrorCallback2
    public final void onComplete(String str, int i, IOException e, byte[] bArr, Map map) {
        this.owner.onResult(true, i, e, bArr, this.url, this.pendingItems);
    }
}
