/*
 * Response to a one-way request. It completes with a null result when the reply's "ack" flag is
 * true and otherwise fails with an exception.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzt;

public final class OneWayResponse extends BaseResponse {
    public OneWayResponse(int i, int i2, Bundle bundle) {
        super(i, i2, bundle);
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }

    @Override
    public final void onResponse(Bundle bundle) {
        // A missing "ack" key counts as false, so the request fails.
        if (bundle.getBoolean("ack", false)) {
            setResult((Object) null);
        } else {
            setException(new zzt("Invalid response to one way request", null));
        }
    }
}
