/*
 * Database job that stores a channel URL, a timestamp and a notification status. When run against
 * a DAO, it casts the DAO to MessageDao, applies the status to that channel's notification
 * messages through updateAllNotificationStatusBefore, and returns that call's result.
 */
package unnamed;

import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.db.BaseDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.message.NotificationMessageStatus;

public final class UpdateNotificationStatusJob implements BaseDataSource.DBJob {
    public final String channelUrl;
    public final long timestamp;
    public final NotificationMessageStatus messageStatus;

    public UpdateNotificationStatusJob(String channelUrl, long timestamp,
                                       NotificationMessageStatus messageStatus) {
        this.channelUrl = channelUrl;
        this.timestamp = timestamp;
        this.messageStatus = messageStatus;
    }

    @Override
    public final Object call(BaseDao baseDao) {
        MessageDao messageDao = (MessageDao) baseDao;
        // Both captured references go through NullChecks.checkNotNull, each under its captured
        // name, before the DAO call is made.
        NullChecks.checkNotNull(channelUrl, "$channelUrl");
        NullChecks.checkNotNull(messageStatus, "$messageStatus");
        return messageDao.updateAllNotificationStatusBefore(channelUrl, timestamp,
                messageStatus);
    }
}
