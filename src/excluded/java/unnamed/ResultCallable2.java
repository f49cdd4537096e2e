/*
 * Callable that, by kind, returns FeedChannel.C applied to a FeedChannel for kind 0, or the value
 * of a ConfigHolder6 entry for any other kind.
 */
package unnamed;

import com.sendbird.android.channel.FeedChannel;

import java.util.concurrent.Callable;

public final class ResultCallable2 implements Callable {
    public final int kind;
    public final Object value;

    public ResultCallable2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            // The kind decides the cast, so a value of the wrong type throws ClassCastException
            // from call.
            case 0:
                return FeedChannel.C((FeedChannel) this.value);
            default:
                return ((ConfigHolder6.Entry) this.value).getValue();
        }
    }
}
