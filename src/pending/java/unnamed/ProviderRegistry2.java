/*
 * Holds an empty HashMap cache, created per instance, and the bridge provider passed to the
 * constructor.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ProviderRegistry2 {
    public final HashMap cache = new HashMap();
    public final BridgeProvider<Bridge> bridge;

    public ProviderRegistry2(Context context, BridgeProvider<Bridge> bridgeProvider) {
        this.bridge = bridgeProvider;
    }
}
