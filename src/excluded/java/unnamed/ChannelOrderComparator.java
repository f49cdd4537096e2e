/*
 * Orders group channels for a channel-list query by delegating to the channel's own comparison
 * with the query's order and sort order, placing null channels last.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.sendbird.android.SortOrder;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.query.GroupChannelListQueryOrder;

import java.util.Comparator;

/**
 * The query order is fixed at construction and used for every comparison.
 */
public final class ChannelOrderComparator implements Comparator {
    public final GroupChannelListQueryOrder order;

    public ChannelOrderComparator(GroupChannelListQueryOrder groupChannelListQueryOrder) {
        super();
        this.order = groupChannelListQueryOrder;
    }

    @Override
    public final int compare(Object object, Object object2) {
        GroupChannel channelA = (GroupChannel) object;
        GroupChannel channelB = (GroupChannel) object2;
        GroupChannelListQueryOrder order = this.order;
        // A null order or sort order fails these checks with an exception before any comparison
        // happens.
        Intrinsics.checkNotNullParameter(order, "$order");
        int code = GroupChannel.Code;
        SortOrder sortOrder = order.getChannelSortOrder();
        Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        int val = 0;
        // Equal channels, or two nulls, keep the result 0. A null first channel yields 1 and a
        // null second yields -1, so nulls sort after real channels.
        if(channelA == null || !channelA.equals(channelB)) {
            if(channelA == null) {
                if(channelB != null) {
                    val = 1;
                }
            }
            else {
                // Passes the second channel's creation time, last message and name along with the
                // order and sort direction, so the first channel computes the sign itself.
                val = channelB == null ? -1
                        : channelA.compareTo$sendbird_release(channelB.getCreatedAt(), channelB.getLastMessage(),
                        channelB.getName(), order, sortOrder);
            }
        }

        return val;
    }
}
