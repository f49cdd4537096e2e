/*
 * Inbox-style notification style that collects lines. When applied, it copies the big content
 * title, the summary text if one was set, and each line in order onto a platform
 * Notification.InboxStyle bound to the framework builder.
 */
package unnamed;

import android.app.Notification;

import java.util.ArrayList;
import java.util.Iterator;

public final class InboxStyleBuilder extends StyleBase {
    public final ArrayList<CharSequence> lines = new ArrayList<>();

    public final void setBigContentTitle(String title) {
        // The title passes through limitLength before it is stored.
        this.mBigContentTitle = NotificationBuilder.limitLength(title);
    }

    @Override
    public final void apply(StyleBuilder styleBuilder) {
        Notification.InboxStyle bigContentTitle = new Notification.InboxStyle(((FrameworkBuilder) styleBuilder).builder).setBigContentTitle(this.mBigContentTitle);
        if (this.mSummaryTextSet) {
            bigContentTitle.setSummaryText(this.mSummaryText);
        }
        Iterator<CharSequence> it = this.lines.iterator();
        while (it.hasNext()) {
            bigContentTitle.addLine(it.next());
        }
    }

    @Override
    public final String getClassName() {
        // Reports the NotificationCompat InboxStyle class name, not this class's own name.
        return "androidx.core.app.NotificationCompat$InboxStyle";
    }
}
