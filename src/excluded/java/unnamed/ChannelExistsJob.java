/*
 * One holder object serves three callback roles, and each method casts the stored value to the
 * type its role needs: a reader source, a channel id for a DAO lookup, or a messaging instance for
 * a success callback.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.BaseDao;

import java.io.IOException;

public final class ChannelExistsJob implements BaseDataSource.DBJob, SuccessListener, JsonTreeBuilder.JsonValueReader {
    /**
     * The value must match the role of whichever method is called, or its cast throws
     * ClassCastException.
     */
    public final Object value;

    public ChannelExistsJob(Object obj) {
        this.value = obj;
    }

    @Override
    public Object readValue() throws IOException {
        return ((JsonSource) this.value).reader.nextString();
    }

    // Runs the channel lookup and reports whether the channel is cached.
    @Override
    public Object call(BaseDao baseDao) {
        return ((BaseChannelDao) baseDao).hasChannel((String) this.value);
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging.e((FirebaseMessaging) this.value, (TopicSubscription) obj);
    }
}
