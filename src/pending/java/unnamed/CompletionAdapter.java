/*
 * Adapts Sendbird's CompletionHandler to a ResultCallback, handing each SendbirdException it
 * receives unchanged to that callback's onResult.
 */
package unnamed;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;

public final class CompletionAdapter implements CompletionHandler {
    public final ResultCallback callback;

    public CompletionAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(SendbirdException sendbirdException) {
        this.callback.onResult(sendbirdException);
    }
}
