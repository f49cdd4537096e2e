/*
 * Describes one channel lookup as a job that carries only the channel key. The key goes to db.f in
 * apply, and call uses it to read the row from a channel data-access object.
 */
package unnamed;

import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.BaseDao;

public final class ChannelLoadJob implements BaseDataSource.DBJob, ScopeConsumer {
    public final String channelKey;

    public ChannelLoadJob(String url) {
        channelKey = url;
    }

    @Override
    public final void apply(io.sentry.cOm6 db) {
        db.f(channelKey);
    }

    @Override
    public final Object call(BaseDao dao) {
        // The cast assumes the supplied dao is a BaseChannelDao; any other BaseDao fails here with
        // ClassCastException.
        return ((BaseChannelDao) dao).get(channelKey);
    }
}
