/*
 * Bridges a network response to the message list query: the stored query and callback are cast and
 * passed, with the response, to PreviousMessageListQuery.C.
 */
package unnamed;

import com.sendbird.android.internal.network.client.ResponseHandler;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.message.query.PreviousMessageListQuery;

public final class PreviousListResultHandler implements ResponseHandler {
    public final Object query;
    public final Object callback;

    public PreviousListResultHandler(Object query, Object callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void onResult(Response response) {
        // A constructor argument of another type makes this cast throw ClassCastException here,
        // not at construction.
        PreviousMessageListQuery.C((PreviousMessageListQuery) this.query, (QueryCallback) this.callback, response);
    }
}
