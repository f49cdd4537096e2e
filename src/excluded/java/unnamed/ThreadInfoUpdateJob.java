/*
 * Database job that applies a thread-info update event to a cached message. It loads the target
 * message for the channel through the MessageDao, applies the event, and writes the message back
 * only when the apply call returns true.
 */
package unnamed;

import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.db.BaseDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.ThreadInfoUpdateEvent;

public final class ThreadInfoUpdateJob implements BaseDataSource.DBJob {
    public final String channelUrl;
    public final ThreadInfoUpdateEvent event;

    public ThreadInfoUpdateJob(final String channelUrl, final ThreadInfoUpdateEvent event) {
        this.channelUrl = channelUrl;
        this.event = event;
    }

    @Override
    public Object call(final BaseDao baseDao) {
        final MessageDao dao = (MessageDao) baseDao;
        final String $channelUrl = this.channelUrl;
        BaseMessage baseMessage;
        // Short-circuiting skips the apply step when no message is cached for this id and channel.
        if ((baseMessage = dao.get(event.getTargetMessageId(), $channelUrl)) != null && baseMessage.applyThreadInfoUpdateEvent(this.event)) {
            dao.upsert($channelUrl, baseMessage);
        } else {
            // Null is returned both for a missing message and for an event that was not applied,
            // so callers cannot tell the two apart.
            baseMessage = null;
        }
        return baseMessage;
    }
}
