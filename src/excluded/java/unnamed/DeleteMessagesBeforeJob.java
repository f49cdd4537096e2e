/*
 * Database job that casts the DAO it is run with and returns the result of passing the stored
 * timestamp and channel URL to MessageDao.deleteAllBefore.
 */
package unnamed;

import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.db.BaseDao;
import com.sendbird.android.internal.caching.db.MessageDao;

public final class DeleteMessagesBeforeJob implements BaseDataSource.DBJob {
    public final String channelUrl;
    public final long beforeTimestamp;

    public DeleteMessagesBeforeJob(String str, long j) {
        this.channelUrl = str;
        this.beforeTimestamp = j;
    }

    @Override
    public final Object call(BaseDao baseDao) {
        // Any BaseDao that is not a MessageDao makes this cast throw a ClassCastException.
        MessageDao messageDao = (MessageDao) baseDao;
        String str = this.channelUrl;
        H01.F(str, "$channelUrl");
        return messageDao.deleteAllBefore(this.beforeTimestamp, str);
    }
}
