/*
 * Database job that applies one poll vote event to the stored message in one channel, using the
 * DAO the data source passes in.
 */
package unnamed;

import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.db.BaseDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.poll.PollVoteEvent;

public final class PollVoteUpdateJob implements BaseDataSource.DBJob {
    public final String channelUrl;
    public final PollVoteEvent event;

    public PollVoteUpdateJob(String channelUrl, PollVoteEvent event) {
        this.channelUrl = channelUrl;
        this.event = event;
    }

    @Override
    public final Object call(BaseDao baseDao) {
        // The caller must pass a MessageDao; any other DAO fails this cast.
        MessageDao messageDao = (MessageDao) baseDao;
        messageDao.updatePollVoteEventToMessage(channelUrl, event);
        // Returns a unit marker because the job has no result of its own.
        return UnitResult.INSTANCE;
    }
}
