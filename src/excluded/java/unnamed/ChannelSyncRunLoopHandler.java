/*
 * Holds the three references a Sendbird BaseSync run loop handler is built with: the group channel
 * query order, the channel sync and the channel sync manager. It declares no methods, and all
 * three fields are final and set only by the constructor.
 */
package unnamed;

import com.sendbird.android.channel.query.GroupChannelListQueryOrder;
import com.sendbird.android.internal.caching.sync.BaseSync;
import com.sendbird.android.internal.caching.sync.ChannelSync;
import com.sendbird.android.internal.channel.ChannelSyncManagerImpl;

public final class ChannelSyncRunLoopHandler implements BaseSync.RunLoopHandler
{
    public final ChannelSyncManagerImpl channelSyncManager;
    public final GroupChannelListQueryOrder queryOrder;
    public final ChannelSync channelSync;
    
    public ChannelSyncRunLoopHandler(final GroupChannelListQueryOrder queryOrder, final ChannelSync channelSync, final ChannelSyncManagerImpl channelSyncManager) {
        this.channelSyncManager = channelSyncManager;
        this.queryOrder = queryOrder;
        this.channelSync = channelSync;
    }
}
