/*
 * Restores a queue of pending topic operations saved in SharedPreferences as one comma-joined
 * string under a fixed key. load builds an instance, and while holding the deque's lock it clears
 * the deque and refills it from the stored string in order, keeping only non-empty items. The
 * executor is stored for the instance but is not used by the code here.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TopicOperationQueue {
    public final String separator;
    public final String queueKey;
    public final ArrayDeque<String> pending;
    public final ScheduledThreadPoolExecutor executor;
    public final SharedPreferences preferences;

    public TopicOperationQueue(final SharedPreferences preferences, final ScheduledThreadPoolExecutor executor) {
        this.pending = new ArrayDeque<>();
        this.preferences = preferences;
        this.queueKey = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }

    public static TopicOperationQueue load(final SharedPreferences sharedPreferences, final ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        final TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, scheduledThreadPoolExecutor);
        final ArrayDeque<String> deque = topicOperationQueue.pending;
        synchronized (deque) {
            topicOperationQueue.pending.clear();
            final String string = topicOperationQueue.preferences.getString(topicOperationQueue.queueKey, "");
            final boolean empty = TextUtils.isEmpty(string);

            // A stored value with no comma is skipped entirely, so a lone item such as "a" loads
            // as an empty queue, while "a,b," loads a and then b.
            if (!empty && string.contains(topicOperationQueue.separator)) {
                // A limit of -1 keeps trailing empty strings; the loop below then drops them along
                // with any other empty item.
                final String[] split = string.split(topicOperationQueue.separator, -1);

                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                final String[] array = split;
                for (int length = array.length, i = 0; i < length; ++i) {
                    String string2 = array[i];
                    if (!TextUtils.isEmpty(string2)) {
                        topicOperationQueue.pending.add(string2);
                    }
                }
            }
        }
        return topicOperationQueue;
    }


}
